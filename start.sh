#!/usr/bin/env bash
# Starts the game: builds if needed, starts the stand-in server (stubs/server) in the background on the port that
# game.jad points the client at (its console reads this terminal: see console() in stubs/server/Server.java), then
# runs the game in MicroEmulator; the server stops when the emulator exits.
set -euo pipefail
cd "$(dirname "$0")"

if [ ! -f target/classes/game/main/GameMidlet.class ] || [ -n "$(find src stubs pom.xml -newer target/classes/game/main/GameMidlet.class -print -quit)" ]; then
    mvn -q -B package -DskipTests
fi
if [ ! -f target/emulator.cp ]; then
    mvn -q -B dependency:build-classpath -DincludeArtifactIds=microemulator -Dmdep.outputFile=target/emulator.cp
fi

PORT=$(sed -n 's/^Server-Port: *//p' game.jad | tr -d '\r')
java -cp target/classes server.Server "$PORT" stubs/server/world.txt <&0 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
sleep 1

EMULATOR=(java -cp "$(cat target/emulator.cp):target/classes" org.microemu.app.Main
    --resizableDevice 320 480 --propertiesjad game.jad game.main.GameMidlet)
if [ -z "${DISPLAY:-}" ]; then
    xvfb-run -a "${EMULATOR[@]}"
else
    "${EMULATOR[@]}"
fi
