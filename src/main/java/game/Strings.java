/*
 * Holds the game's UI texts as public static fields that other code reads directly. cinitclone()
 * fills them and clears() sets them back to null. The static block runs both steps in order when
 * the class loads: it registers the class under id 29, then fills the texts, so they are ready
 * before any screen reads them. Several names often point to one String or one array, because a
 * single chained assignment fills them. A change made through one name is therefore seen through
 * the others.
 */
package game;

// The static UI texts of the game (Vietnamese, like the literals already in the code).
// A name that an input dialog sets as its prefix and a name that performChat compares it with
// are filled by one assignment, so that each prompt reaches its handler.
public class Strings {
    // Chat input, message dialogs, connection
    public static String promptTitle, sendLabel, closeLabel, cancelLabel, label, serverAddress;
    /**
     * deleteLabel holds the text "Kết bạn", and okLabel holds the same "OK" object as label,
     * because one assignment in cinitclone() fills both.
     */
    public static String chatLabel, deleteLabel, okLabel, nextLabel;

    // Prompt keys (opener name = performChat name)
    public static String clanNameLabel, chatTitle, noticePrompt, channelChatTitle, searchClanTitle, findPlayerTitle;
    /**
     * Each line lists prompt keys whose two or three names share one assignment. To change a
     * prompt's text, edit that one literal. Splitting it into separate assignments with different
     * texts would stop the prompt's handler from matching it.
     */
    public static String textChatPrompt, groupChatTitle, textInputPrompt, codeTitle, inputTitle, textRequestTitle;
    public static String nameTitle, replyTitle, sendPrefix, itemAmountTitle, amountTitle, moneyAmountTitle;
    public static String sellPrefix, messagePrefix, priceTitle, buyPrefix, replyPrefix, submitAmountTitle;
    public static String sendText, itemCountTitle;

    // Label lists and tab labels (each tab label is {first line, second line})
    public static String itemMenuUse, commonBack, itemMenuInfo, itemMenuEquip, itemMenuSell, itemMenuDrop, itemMenuClose;
    public static String itemMenuTake, tabInfo, tabBag, tabSkill, tabParty, tabOption, hintText, messagesLabel;
    /**
     * Each of these arrays has two elements, the first and second line of a tab label. Names
     * filled together, such as mainOptionRows and itemTabs, hold the same array object, so writing
     * into an element through one name changes what the other name shows.
     */
    public static String[] mainOptionRows, itemTabs, commonOptionRows, bagTabs, secondaryOptionRows, combineTabs;
    public static String[] equipOptionRows, skillOptionRows, defaultOptionRows, tradeTabs, extraOptionRows, partnerTradeTabs;
    /**
     * labelTableRows and playerMenuTabs share one three-row array. playerMenuTabsWithPopup is a
     * separate array that repeats only the first two rows' texts, so a change to those two rows
     * has to be made in both places.
     */
    public static String[][] labelTableRows, playerMenuTabs, playerMenuTabsWithPopup;
    public static String panelTitle;

    // Companion status rows
    public static String actionView, actionInfo, actionAdd, actionChat, actionRemove, actionTrade, actionParty;
    public static String actionInvite, actionFriend, actionBlock, actionGuild, quitPrompt, jobLabel;

    // Headers: character, world map, stats
    public static String[] classNames;
    public static String levelPrefix, locationLabel, unknownLocation, hpLabel, mpLabel, damageLabel, defenseLabel, critLabel;
    public static String experience, money, expLabel, goldLabel, moneyLabel, attackLabel, regenLabel, speedLabel;
    public static String versionLabel, playerLabel, serverLabel, noNameText;

    // Quest tab and map
    public static String skipLabel, noQuestText, soundClick;
    /**
     * questHintParts keeps its spaces at the joins. Element 0 ends with a space and element 1 has
     * spaces on both sides, so names placed between the parts read as words. Element 2 closes the
     * sentence, and element 3 is a separate whole line.
     */
    public static String[] questHintParts, promptTexts;

    // Clan
    public static String itemLevel, itemType, itemDurability, itemWeight, itemPrice;
    public static String npcLevel, npcRank, npcAttack, npcDefense, npcLocation, percentSuffix, questProgress;
    public static String createClanTitle, writeLabel, leavePrefix, selectLabel, removeLabel, viewLabel, waitText;
    public static String approveLabel, expelLabel, transferLabel, reportLabel, taskInfoLabel, noButtonText;
    public static String firstValueLabel, secondValueLabel, thirdValueLabel, progressLabel, extraValueLabel;
    public static String clanListTitle, clanMembersTitle, clanBoardTitle, clanSearchText, findPlayerEmpty, groupChatEmpty;
    public static String[] findClanButton, createClanButton, writeMessageButton, sendRequestButton, membersButton;
    public static String[] messagesButton, refreshButton, sloganButton, leaveClanButton, roleHintLines;

    // Trade
    public static String lastRowLabel, idleSuffix, readySuffix, lastRowButton, secondRowButton, busyButton, secondRowLabel;
    public static String idleText, readyText, currencyUnit, moneyCaption, amountLabel, confirmMessage, yesLabel, noLabel;
    public static String discardLabel, listFull, alreadyListed, itemAmountError, moneyAmountError, notEnoughMoney;
    public static String hintTitle, hintFirst, hintSecond, hintThird;

    // Items, box, shop, sale listings
    public static String chooseLabel, sellLabel, useLabel, extraUseLabel, dropLabel, takeBackLabel, inspectLabel;
    public static String menuItemPrimary, menuItemSecondary, menuItemExtra, menuStoredItem, menuBagItem;
    public static String textClassFirst, textClassSecond, textClassThird, textRequiredLevel, textCurrentLevel;
    public static String priceLabel, giveLabel, sellPriceLabel, sellSuffix, freeLabel, goldUnit, gemUnit, unequipLabel;
    public static String enableLabel, disableLabel, openLabel, readLabel, shareLabel, onSaleLabel, soldLabel;
    public static String sellTitle, messageTitle, confirmLabel, confirmTitle, invalidNumberText, inputError;
    public static String scrollTopHint, scrollBottomHint, emptyListText, statusLabel, countLabel, priceText;
    public static String totalLabel, unitText, titleText, bonusLabel;

    // Skills and stats
    public static String levelLabel, valueLabel, durationLabel, durationUnit, maxLevelText, nextLevelPrefix;
    public static String nextLevelSuffix, notLearnedText, firstLevelPrefix, detailsLabel, nextLevelLabel, learnLabel;
    public static String priceStart, priceMid, priceEnd, unavailableHere, requiredLabel, spendPrefix, gainLabel;
    public static String hpSuffix, mpSuffix, attackSuffix, defenseSuffix, speedSuffix, hpUnit, mpUnit, attackUnit;
    public static String costPrefix, costSuffix, firstChoiceText, secondChoiceText, thirdChoiceText;
    public static String goldTitle, silverTitle, bronzeTitle, platinumTitle, rateTitle, amount, perUnit, currency;
    public static String level, maxText, at;

    // Lists: chat log, friends, enemies, achievements, ranking, combine, flags
    public static String emptyText, buttonLabel, toggleOn, toggleOff, editLabel, clearLabel;
    public static String menuEntryPrimary, menuSharedAction, menuPanelPrimary, menuPanelExtra;
    public static String textStateOn, textStateOff, textValue, textRowValue, countPrefix, yes, no;
    public static String emptyActionsText, emptyBuffsText, emptyRewardsText, rewardPrefix, claimButtonText;
    public static String combineButtonText, effectMessage, textResultSuccess, textResultFailure;
    public static String[] optionLabels;

    // Tools, options and account
    public static String unavailableMessage, levelTooLowMessage, inputLabel, codeLengthError;
    public static String textSettingChanged, textAnalogOn, textAnalogOff, textTopUpUnavailable;
    public static String menuInput, menuFirstRequest, menuSecondRequest, menuMain, menuTopUp, menuList;
    // The tools rows as runSelectedAction numbers them (the extended menu has row 3 more); the options rows (keys)
    public static String[] toolRows, toolRowsExtended, optionRows;
    /**
     * buildVariant is set to 0 in both cinitclone() and clears(), so it reads 0 after either call.
     */
    public static int buildVariant;

    // Panel titles by panel type
    public static String titleState2, titleState3, titleState4, titleState7, titleState8, titleState9, titleState10;
    public static String titleState11, titleState12, titleState13, titleState14, titleState16, titleState17;
    public static String titleState18, titleState19, titleState20, titleState22, titleState23, titleState26;

    /**
     * Assigns a value to each field. Most values are literals, so order matters only where a later
     * line reads a field set earlier. toolRows and toolRowsExtended read messagesLabel, and
     * optionRows reads toggleOn and toggleOff. Those lines must stay below the assignments they
     * read, or the arrays would hold null entries.
     */
    public static void cinitclone() {
        promptTitle = "Chat";
        sendLabel = "Gửi";
        closeLabel = "Xóa";
        cancelLabel = "Hủy";
        // label and okLabel are the same String object. Java also interns equal literals, so every
        // "OK" literal in the program is this one object as well.
        label = okLabel = "OK";
        nextLabel = "Tiếp";
        chatLabel = "Chat";
        deleteLabel = "Kết bạn";
        // This is the only field copied from another class rather than set from a literal. It
        // takes the reference held in GameMidlet.serverHost at the moment cinitclone() runs.
        // Reassigning serverHost afterwards does not change serverAddress until cinitclone() runs
        // again.
        serverAddress = game.main.GameMidlet.serverHost;

        // Example of a prompt key pair: clanNameLabel and chatTitle refer to the one String "Tên
        // bang hội". A dialog keyed by either name therefore matches the other, whether the
        // comparison uses equals or ==.
        clanNameLabel = chatTitle = "Tên bang hội";
        noticePrompt = channelChatTitle = "Viết tin bang hội";
        searchClanTitle = findPlayerTitle = "Tạo bang hội";
        textChatPrompt = groupChatTitle = "Khẩu hiệu bang hội";
        textInputPrompt = codeTitle = "Nhập mã 6 số";
        inputTitle = textRequestTitle = "Chat thế giới";
        nameTitle = replyTitle = "Nhắn tin riêng";
        sendPrefix = itemAmountTitle = "Số lượng giao dịch";
        amountTitle = moneyAmountTitle = "Số vàng giao dịch";
        // Three names share the gold-price prompt, and the next line's three names share the
        // gem-price prompt. The two texts differ only in "(vàng)" versus "(ngọc)". They must stay
        // different, because equal texts would make the two prompts indistinguishable to a
        // comparison.
        sellPrefix = messagePrefix = priceTitle = "Giá bán (vàng)";
        buyPrefix = replyPrefix = submitAmountTitle = "Giá bán (ngọc)";
        // sendText and itemCountTitle share "Nhập số lượng", which is a different text from the
        // trade amount prompt "Số lượng giao dịch" above, so the two prompts keep distinct keys.
        sendText = itemCountTitle = "Nhập số lượng";

        itemMenuUse = "Sử dụng";
        commonBack = "Trở lại";
        itemMenuInfo = "Thông tin";
        // messagesLabel is assigned here, well before toolRows and toolRowsExtended read it near
        // the end of this method. If the line moved below them, those arrays would hold null in
        // their third entry.
        messagesLabel = "Tin tức";
        itemMenuEquip = "Trang bị";
        itemMenuSell = "Bán";
        itemMenuDrop = "Vứt bỏ";
        itemMenuClose = "Đóng";
        itemMenuTake = "Đổi đồ họa";
        tabInfo = "Nhiệm vụ";
        tabBag = "Hành trang";
        tabSkill = "Kỹ năng";
        tabParty = "Bang hội";
        tabOption = "Công cụ";
        hintText = "Chức năng sắp ra mắt";
        // Each two-element array is built once and shared by the names on its line. bagTabs, for
        // example, is the same array object as commonOptionRows.
        mainOptionRows = itemTabs = new String[]{"Rương", "đồ"};
        commonOptionRows = bagTabs = new String[]{"Hành", "trang"};
        secondaryOptionRows = combineTabs = new String[]{"Ghép", "đồ"};
        equipOptionRows = new String[]{"Khu", "vực"};
        skillOptionRows = new String[]{"Bản", "đồ"};
        defaultOptionRows = tradeTabs = new String[]{"Giao", "dịch"};
        extraOptionRows = partnerTradeTabs = new String[]{"Đối", "phương"};
        // The rows of playerMenuTabsWithPopup and playerMenuTabs are built separately, so the two
        // arrays share no element objects even though their texts are equal.
        playerMenuTabsWithPopup = new String[][]{{"Đệ", "tử"}, {"Trạng", "thái"}};
        labelTableRows = playerMenuTabs = new String[][]{{"Đệ", "tử"}, {"Trạng", "thái"}, {"Hành", "trang"}};
        panelTitle = "Chọn";

        // Each pair of names in this group shares one string, for example actionView and
        // actionInfo. quitPrompt is the confirmation question asked before actionBlock's action.
        actionView = actionInfo = "Đi theo";
        actionAdd = actionChat = "Bảo vệ";
        actionRemove = actionTrade = "Tấn công";
        actionParty = "Về nhà";
        actionInvite = actionFriend = "Đổi kỹ năng";
        actionBlock = actionGuild = "Giải phóng";
        quitPrompt = "Bạn có chắc muốn giải phóng đệ tử?";
        jobLabel = "Trạng thái";

        classNames = new String[]{"Khu vực 1", "Khu vực 2", "Khu vực 3"};
        levelPrefix = "khu ";
        locationLabel = "Vị trí";
        unknownLocation = "Không rõ";
        hpLabel = "HP";
        mpLabel = "MP";
        damageLabel = "Sức đánh";
        defenseLabel = "Giáp";
        critLabel = "Chí mạng";
        experience = "EXP";
        // money and moneyLabel are one object. attackLabel and damageLabel hold equal literals
        // through separate assignments, and Java interns them into one object too.
        money = moneyLabel = "Vàng";
        expLabel = "Kinh nghiệm";
        goldLabel = "Lên cấp";
        attackLabel = "Sức đánh";
        regenLabel = "Thể lực";
        speedLabel = "Tốc độ";
        versionLabel = "Phiên bản";
        playerLabel = "Nhân vật";
        serverLabel = "Máy chủ";
        noNameText = "Chưa đăng ký";

        skipLabel = "Bản đồ";
        noQuestText = "Hiện chưa có nhiệm vụ mới.";
        soundClick = "Chạm vào một địa điểm để xem tên.";
        // Worked example: joining the parts as part0 + npc name + part1 + place + part2 gives "Hãy
        // đến gặp X tại Y." with single spaces. Part 3 stands alone when no NPC is named.
        questHintParts = new String[]{"Hãy đến gặp ", " tại ", ".", "Hãy đi tiếp để tìm nhiệm vụ mới."};
        promptTexts = new String[]{"Tiếp tục"};

        itemLevel = "Cấp";
        itemType = "Loại";
        itemDurability = "Thành viên";
        itemWeight = "Điểm";
        itemPrice = "Ngân quỹ";
        npcLevel = "Cấp";
        npcRank = "Hạng";
        npcAttack = "Tấn công";
        npcDefense = "Phòng thủ";
        npcLocation = "Vị trí";
        percentSuffix = "%";
        questProgress = "Tiến độ:";
        createClanTitle = "Tìm bang hội";
        writeLabel = "Nhắn tin";
        // leavePrefix ends with a space, so a clan name appended after it reads as a separate
        // word.
        leavePrefix = "Xin gia nhập bang ";
        selectLabel = "Xin vào";
        removeLabel = "Bỏ ra";
        viewLabel = "Đóng";
        waitText = "Đang tải...";
        approveLabel = "Phong phó bang";
        expelLabel = "Nhường bang chủ";
        transferLabel = "Giáng chức";
        reportLabel = "Đuổi khỏi bang";
        taskInfoLabel = "Thông tin";
        noButtonText = "Bạn chưa có bang hội";
        firstValueLabel = "Cấp";
        secondValueLabel = "Điểm";
        thirdValueLabel = "Ngân quỹ";
        progressLabel = "Thành viên";
        extraValueLabel = "Điểm";
        clanListTitle = "Danh sách bang hội";
        clanMembersTitle = "Thành viên bang";
        clanBoardTitle = "Tin nhắn bang hội";
        clanSearchText = "Đang tìm bang hội...";
        findPlayerEmpty = "Chưa nhập tên bang hội";
        groupChatEmpty = "Chưa nhập khẩu hiệu";
        findClanButton = new String[]{"Tìm", "bang"};
        createClanButton = new String[]{"Tạo", "bang"};
        writeMessageButton = new String[]{"Viết", "tin"};
        sendRequestButton = new String[]{"Gửi", "yêu cầu"};
        membersButton = new String[]{"Thành", "viên"};
        messagesButton = new String[]{"Tin", "nhắn"};
        refreshButton = new String[]{"Làm", "mới"};
        sloganButton = new String[]{"Khẩu", "hiệu"};
        leaveClanButton = new String[]{"Rời", "bang"};
        // roleHintLines holds two lines, so code that shows it draws two rows.
        roleHintLines = new String[]{"Bang chỉ có mình bạn.", "Hãy mời thêm bạn bè!"};

        lastRowLabel = "Đối phương";
        idleSuffix = " chưa khóa";
        readySuffix = " đã khóa";
        lastRowButton = "Xong";
        secondRowButton = "Khóa";
        busyButton = "Hủy";
        secondRowLabel = "Bạn";
        idleText = "Đối phương chưa khóa";
        readyText = "Đối phương đã khóa";
        currencyUnit = "vàng";
        moneyCaption = "Vàng giao dịch";
        amountLabel = "Nhập số vàng";
        confirmMessage = "Bạn có chắc muốn giao dịch?";
        yesLabel = "Có";
        noLabel = "Không";
        discardLabel = "Giao dịch";
        listFull = "Bạn đã khóa giao dịch";
        alreadyListed = "Vật phẩm đã có trong danh sách";
        itemAmountError = "Số lượng không hợp lệ";
        moneyAmountError = "Số vàng không hợp lệ";
        // notEnoughMoney keeps a trailing space. Removing it would run any text appended after it
        // into the word.
        notEnoughMoney = "Không đủ vàng! ";
        hintTitle = "Cách giao dịch:";
        hintFirst = "1. Chọn vật phẩm, số vàng";
        hintSecond = "2. Khóa giao dịch";
        hintThird = "3. Chờ đối phương, bấm Xong";

        // chooseLabel holds "Đóng", the same literal as itemMenuClose, viewLabel and clearLabel.
        // As interned literals these are one object, so a comparison by == cannot tell them apart.
        chooseLabel = "Đóng";
        sellLabel = "Ghép";
        useLabel = "Sử dụng";
        extraUseLabel = "Dùng cho đệ tử";
        dropLabel = "Vứt bỏ";
        takeBackLabel = "Bán";
        inspectLabel = "Tháo ra";
        menuItemPrimary = "Lấy ra";
        menuItemSecondary = "Sử dụng";
        menuItemExtra = "Vứt bỏ";
        menuStoredItem = "Cất vào rương";
        menuBagItem = "Cất vào rương";
        textClassFirst = "Chỉ dành cho hệ 1";
        textClassSecond = "Chỉ dành cho hệ 2";
        textClassThird = "Chỉ dành cho hệ 3";
        textRequiredLevel = "Yêu cầu cấp";
        textCurrentLevel = "Cấp hiện tại";
        priceLabel = "Giá";
        giveLabel = "Lấy ra";
        sellPriceLabel = "Bán";
        sellSuffix = "vàng";
        freeLabel = "Miễn phí";
        goldUnit = "vàng";
        gemUnit = "ngọc";
        unequipLabel = "Bán";
        enableLabel = "Bán lấy vàng";
        disableLabel = "Bán lấy ngọc";
        openLabel = "Hủy bán";
        readLabel = "Nhận tiền";
        shareLabel = "Đưa lên đầu";
        onSaleLabel = "Đang bán";
        soldLabel = "Đã bán";
        // sellTitle and messageTitle hold equal texts through separate assignments. Like any equal
        // literals they are one interned object.
        sellTitle = "Nhập giá bán";
        messageTitle = "Nhập giá bán";
        confirmLabel = "Đồng ý";
        confirmTitle = "Bán vật phẩm với giá này?";
        invalidNumberText = "Số không hợp lệ";
        inputError = "Dữ liệu nhập không hợp lệ";
        scrollTopHint = "Kéo xuống để xem trang trước";
        scrollBottomHint = "Kéo lên để xem trang sau";
        emptyListText = "Không có vật phẩm";
        statusLabel = "Cửa hàng:";
        countLabel = "Trang";
        priceText = "Giá:";
        totalLabel = "Sức chứa";
        unitText = "món";
        titleText = "Rương đồ";
        bonusLabel = "Khu";

        levelLabel = "Cấp";
        // valueLabel ends with ": " and durationUnit starts with a space. Each is meant to sit
        // next to a number, as in "Tiêu hao: 5" or "3 giây".
        valueLabel = "Tiêu hao: ";
        durationLabel = "Thời gian";
        durationUnit = " giây";
        maxLevelText = "Đã đạt cấp tối đa";
        nextLevelPrefix = "Cấp sau cần: ";
        nextLevelSuffix = "vàng";
        notLearnedText = "Chưa học";
        firstLevelPrefix = "Học cần: ";
        detailsLabel = "Chi tiết";
        nextLevelLabel = "Nâng cấp";
        learnLabel = "Học";
        // The three price pieces carry the spaces for the joins. Example: priceStart + "Kiếm" +
        // priceMid + 100 + priceEnd gives "Để học Kiếm cần 100 vàng".
        priceStart = "Để học ";
        priceMid = " cần ";
        priceEnd = " vàng";
        unavailableHere = "Không thể dùng ở đây";
        requiredLabel = " / cần ";
        // Worked example of this question: spendPrefix + 100 + gainLabel + 50 + hpSuffix gives
        // "Dùng 100 vàng để tăng 50 HP?". speedSuffix begins with "%" and no space, so the number
        // sits against the percent sign, as in "5% chí mạng?".
        spendPrefix = "Dùng ";
        gainLabel = " vàng để tăng ";
        hpSuffix = " HP?";
        mpSuffix = " MP?";
        attackSuffix = " sức đánh?";
        defenseSuffix = " giáp?";
        speedSuffix = "% chí mạng?";
        hpUnit = " HP";
        mpUnit = " MP";
        attackUnit = "sức đánh";
        costPrefix = "Giá:";
        costSuffix = "vàng";
        firstChoiceText = "Tăng HP gốc";
        secondChoiceText = "Tăng MP gốc";
        thirdChoiceText = "Tăng sức đánh gốc";
        // Despite their names, these five fields hold the stat headings HP, MP, Sức đánh, Giáp and
        // Chí mạng, in the same order as the hp, mp, attack, defense and speed suffixes above.
        goldTitle = "HP";
        silverTitle = "MP";
        bronzeTitle = "Sức đánh";
        platinumTitle = "Giáp";
        rateTitle = "Chí mạng";
        amount = "gốc";
        perUnit = "vàng";
        currency = "tăng";
        level = "Cấp";
        maxText = "Đã đạt cấp tối đa";
        at = "cần";

        emptyText = "Chưa có tin nhắn";
        buttonLabel = "Đổi";
        // toggleOn and toggleOff must be assigned before optionRows below, which stores these same
        // objects as its entries 2 and 3.
        toggleOn = "Chat thế giới: Hiện";
        toggleOff = "Chat thế giới: Ẩn";
        editLabel = "Chọn";
        clearLabel = "Đóng";
        menuEntryPrimary = "Tìm đến";
        menuSharedAction = "Xóa";
        menuPanelPrimary = "Nhắn tin";
        menuPanelExtra = "Tìm đến";
        textStateOn = "Đang trực tuyến";
        textStateOff = "Ngoại tuyến";
        textValue = "Điểm";
        textRowValue = "Điểm";
        countPrefix = "Đã nhận";
        yes = "Đồng ý";
        no = "Không";
        emptyActionsText = "Chưa có kẻ thù";
        emptyBuffsText = "Chưa có bạn bè";
        emptyRewardsText = "Chưa có thành tích";
        rewardPrefix = "Phần thưởng: ";
        claimButtonText = "Nhận";
        combineButtonText = "Bắt đầu ghép";
        effectMessage = "Bắt đầu ghép, chờ một chút...";
        textResultSuccess = "Thành công rồi!";
        textResultFailure = "Thất bại rồi...";
        // optionLabels holds a single entry, so index 0 is its only valid index.
        optionLabels = new String[]{"Chọn"};

        unavailableMessage = "Không thể thực hiện lúc này";
        levelTooLowMessage = "Cần đạt cấp 5 để dùng chức năng này";
        inputLabel = "Nội dung";
        codeLengthError = "Mã phải gồm 6 chữ số";
        textSettingChanged = "Đã lưu. Hãy khởi động lại game để áp dụng.";
        textAnalogOn = "Phím ảo: Bật";
        textAnalogOff = "Phím ảo: Tắt";
        textTopUpUnavailable = "Tài khoản chưa đủ điều kiện để nạp";
        menuInput = "Nhập mã";
        menuFirstRequest = "Bạn bè";
        menuSecondRequest = "Kẻ thù";
        menuMain = "Hộp thư";
        menuTopUp = "Nạp tiền";
        menuList = "Tiện ích";
        // The third entry is the messagesLabel object itself, not a copy of its text. Counting
        // from 0, row 9 is "Máy chủ".
        toolRows = new String[]{"Nhiệm vụ", "Trợ giúp", messagesLabel, "Cờ", "Thông tin game", "Chat thế giới",
                "Tài khoản", "Cài đặt", "Lưu và thoát", "Máy chủ"};
        // This list matches toolRows except for "Dịch chuyển" inserted at index 3. Every row from
        // "Cờ" on sits one index later than in toolRows, and "Máy chủ" ends at index 10.
        toolRowsExtended = new String[]{"Nhiệm vụ", "Trợ giúp", messagesLabel, "Dịch chuyển", "Cờ", "Thông tin game",
                "Chat thế giới", "Tài khoản", "Cài đặt", "Lưu và thoát", "Máy chủ"};
        // Rows 0 and 1 are the two graphics choices, and rows 2 and 3 are the shared toggleOn and
        // toggleOff objects. There are four entries in all.
        optionRows = new String[]{"Đồ họa: Cao", "Đồ họa: Thấp", toggleOn, toggleOff};
        buildVariant = 0;

        // Each title is named after the panel type number it is shown for. For example,
        // titleState12 is the combine panel's title "Ghép đồ".
        titleState2 = "Rương đồ";
        titleState3 = "Khu vực";
        titleState4 = "Bản đồ";
        titleState7 = "Hành trang";
        titleState8 = "Tin nhắn";
        titleState9 = "Thành tích";
        titleState10 = "Người chơi";
        titleState11 = "Bạn bè";
        titleState12 = "Ghép đồ";
        titleState13 = "Giao dịch";
        titleState14 = "Dịch chuyển";
        titleState16 = "Kẻ thù";
        titleState17 = "Ký gửi";
        titleState18 = "Cờ";
        titleState19 = "Cài đặt";
        titleState20 = "Tài khoản";
        titleState22 = "Tiện ích";
        titleState23 = "Tin tức";
        titleState26 = "Thông tin";
    }

    /**
     * Sets to null each field that cinitclone() fills, in the same groups as the declarations, and
     * sets buildVariant to 0. A shared array loses all its names together here. After this call
     * the texts stay null until cinitclone() runs again, so any screen that reads them in between
     * gets null.
     */
    public static void clears() {
        promptTitle = sendLabel = closeLabel = cancelLabel = label = serverAddress = null;
        chatLabel = deleteLabel = okLabel = nextLabel = null;
        clanNameLabel = chatTitle = noticePrompt = channelChatTitle = searchClanTitle = findPlayerTitle = null;
        textChatPrompt = groupChatTitle = textInputPrompt = codeTitle = inputTitle = textRequestTitle = null;
        nameTitle = replyTitle = sendPrefix = itemAmountTitle = amountTitle = moneyAmountTitle = null;
        sellPrefix = messagePrefix = priceTitle = buyPrefix = replyPrefix = submitAmountTitle = null;
        sendText = itemCountTitle = null;
        itemMenuUse = commonBack = itemMenuInfo = itemMenuEquip = itemMenuSell = itemMenuDrop = itemMenuClose = null;
        itemMenuTake = tabInfo = tabBag = tabSkill = tabParty = tabOption = hintText = messagesLabel = null;
        mainOptionRows = itemTabs = commonOptionRows = bagTabs = secondaryOptionRows = combineTabs = null;
        equipOptionRows = skillOptionRows = defaultOptionRows = tradeTabs = extraOptionRows = partnerTradeTabs = null;
        labelTableRows = playerMenuTabs = playerMenuTabsWithPopup = null;
        panelTitle = null;
        actionView = actionInfo = actionAdd = actionChat = actionRemove = actionTrade = actionParty = null;
        actionInvite = actionFriend = actionBlock = actionGuild = quitPrompt = jobLabel = null;
        classNames = null;
        levelPrefix = locationLabel = unknownLocation = hpLabel = mpLabel = damageLabel = defenseLabel = critLabel = null;
        experience = money = expLabel = goldLabel = moneyLabel = attackLabel = regenLabel = speedLabel = null;
        versionLabel = playerLabel = serverLabel = noNameText = null;
        skipLabel = noQuestText = soundClick = null;
        questHintParts = promptTexts = null;
        itemLevel = itemType = itemDurability = itemWeight = itemPrice = null;
        npcLevel = npcRank = npcAttack = npcDefense = npcLocation = percentSuffix = questProgress = null;
        createClanTitle = writeLabel = leavePrefix = selectLabel = removeLabel = viewLabel = waitText = null;
        approveLabel = expelLabel = transferLabel = reportLabel = taskInfoLabel = noButtonText = null;
        firstValueLabel = secondValueLabel = thirdValueLabel = progressLabel = extraValueLabel = null;
        clanListTitle = clanMembersTitle = clanBoardTitle = clanSearchText = findPlayerEmpty = groupChatEmpty = null;
        findClanButton = createClanButton = writeMessageButton = sendRequestButton = membersButton = null;
        messagesButton = refreshButton = sloganButton = leaveClanButton = roleHintLines = null;
        lastRowLabel = idleSuffix = readySuffix = lastRowButton = secondRowButton = busyButton = secondRowLabel = null;
        idleText = readyText = currencyUnit = moneyCaption = amountLabel = confirmMessage = yesLabel = noLabel = null;
        discardLabel = listFull = alreadyListed = itemAmountError = moneyAmountError = notEnoughMoney = null;
        hintTitle = hintFirst = hintSecond = hintThird = null;
        chooseLabel = sellLabel = useLabel = extraUseLabel = dropLabel = takeBackLabel = inspectLabel = null;
        menuItemPrimary = menuItemSecondary = menuItemExtra = menuStoredItem = menuBagItem = null;
        textClassFirst = textClassSecond = textClassThird = textRequiredLevel = textCurrentLevel = null;
        priceLabel = giveLabel = sellPriceLabel = sellSuffix = freeLabel = goldUnit = gemUnit = unequipLabel = null;
        enableLabel = disableLabel = openLabel = readLabel = shareLabel = onSaleLabel = soldLabel = null;
        sellTitle = messageTitle = confirmLabel = confirmTitle = invalidNumberText = inputError = null;
        scrollTopHint = scrollBottomHint = emptyListText = statusLabel = countLabel = priceText = null;
        totalLabel = unitText = titleText = bonusLabel = null;
        levelLabel = valueLabel = durationLabel = durationUnit = maxLevelText = nextLevelPrefix = null;
        nextLevelSuffix = notLearnedText = firstLevelPrefix = detailsLabel = nextLevelLabel = learnLabel = null;
        priceStart = priceMid = priceEnd = unavailableHere = requiredLabel = spendPrefix = gainLabel = null;
        hpSuffix = mpSuffix = attackSuffix = defenseSuffix = speedSuffix = hpUnit = mpUnit = attackUnit = null;
        costPrefix = costSuffix = firstChoiceText = secondChoiceText = thirdChoiceText = null;
        goldTitle = silverTitle = bronzeTitle = platinumTitle = rateTitle = amount = perUnit = currency = null;
        level = maxText = at = null;
        emptyText = buttonLabel = toggleOn = toggleOff = editLabel = clearLabel = null;
        menuEntryPrimary = menuSharedAction = menuPanelPrimary = menuPanelExtra = null;
        textStateOn = textStateOff = textValue = textRowValue = countPrefix = yes = no = null;
        emptyActionsText = emptyBuffsText = emptyRewardsText = rewardPrefix = claimButtonText = null;
        combineButtonText = effectMessage = textResultSuccess = textResultFailure = null;
        optionLabels = null;
        unavailableMessage = levelTooLowMessage = inputLabel = codeLengthError = null;
        textSettingChanged = textAnalogOn = textAnalogOff = textTopUpUnavailable = null;
        menuInput = menuFirstRequest = menuSecondRequest = menuMain = menuTopUp = menuList = null;
        toolRows = toolRowsExtended = optionRows = null;
        buildVariant = 0;
        titleState2 = titleState3 = titleState4 = titleState7 = titleState8 = titleState9 = titleState10 = null;
        titleState11 = titleState12 = titleState13 = titleState14 = titleState16 = titleState17 = null;
        titleState18 = titleState19 = titleState20 = titleState22 = titleState23 = titleState26 = null;
    }

    static {
        // Runs once, when the class is first loaded. The registration comes before the texts are
        // filled, and the texts are filled only through this cinitclone() call.
        Static.regClass(29);
        cinitclone();
    }
}
