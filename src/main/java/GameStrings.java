/*
 * Holds all of the game's user-facing text as public static fields and fills them for one of two
 * languages. loadLanguage reads the static language value and assigns every text field from the
 * matching switch branch, so callers set language and then call loadLanguage before any screen
 * reads the strings. Until that call the String fields are null, the upperMenuItems rows are null
 * and the menuItems rows are empty. The outer arrays for menus, item descriptions and help pages
 * keep their identity across calls and only have their rows replaced, while every other array
 * field gets a fresh array.
 */
import javax.microedition.lcdui.Image;

public final class GameStrings {

    // Language constants
    public static final int LANG_ENGLISH = 1;
    /**
     * Only these two values select a branch in loadLanguage; the field defaults to the Vietnamese
     * one, so calling loadLanguage without first setting language loads Vietnamese text.
     */
    public static final int LANG_VIETNAMESE = 2;

    // Currently active language
    public static int language = LANG_VIETNAMESE;

    // Common UI labels
    public static String selectLabel;       // "Chọn"
    public static String backLabel;         // "Trở Về"
    public static String languageName;      // "English" / "Việt Nam"
    public static String yesLabel;          // "Có"
    public static String noLabel;           // "Không"
    public static String okLabel;           // "OK"
    public static String priceLabel;        // "Giá"
    public static String buyLabel;          // "Mua"

    // Level / shop
    public static String levelLabel;        // "Màn:"
    public static String levelTitle;        // "MÀN"
    public static String shopTitle;         // "CỬA HÀNG"

    // Main menu: index 0 without "Resume", index 1 with "Resume"
    public static String[][] upperMenuItems = new String[2][];  // Upper-case entries
    /**
     * In both menu arrays row 0 has five entries and row 1 has six, with the resume entry inserted
     * at index 1, so every later entry sits one index higher in row 1: help is index 1 in row 0
     * but 2 in row 1, and exit is 4 versus 5. menuItems rows start as empty arrays, whereas
     * upperMenuItems rows stay null until loadLanguage runs.
     */
    public static String[][] menuItems = new String[2][0];      // Mixed-case entries

    // In-game menu
    public static String[] pauseMenuItems;

    // Item descriptions (9 items, each has multiple lines)
    public static String[][] itemDescriptions = new String[9][];

    // Help pages (4 pages of tutorial text)
    public static String[][] helpPages = new String[4][];

    // Help screen
    public static String helpTitle;

    // Preference screen
    public static String preferenceTitle;
    /**
     * Holds two labels after the English branch and three after the Vietnamese one, so its length
     * depends on the loaded language.
     */
    public static String[] preferenceLabels;
    /**
     * Index 0 is the off text and index 1 the on text in both languages.
     */
    public static String[] offOnLabels;
    public static Image languageIcon;

    // Stat labels
    public static String[] statLabels;  // Speed, Ability, Strength, Experience
    public static String strengthLabel;

    // Messages
    public static String itemUsedMessage;
    /**
     * Each message array holds one pre-split display line per element, and line counts differ by
     * language: lifeMessages has two lines in English and three in Vietnamese, pointsMessages
     * three in English and two in Vietnamese.
     */
    public static String[] unavailableMessage;
    public static String[] lifeMessages;
    public static String[] pointsMessages;
    public static String[] experienceMessages;
    public static String[] topUpSuccessMessage;
    public static String boughtMessage;

    // Shop
    public static String buyPointTitle;
    public static String buyPointLabel;
    /**
     * Amounts are stored as text and are identical in both languages, so code that needs the
     * numbers has to parse them.
     */
    public static String[] pricePoints;

    // Text
    public static String[] backHint;
    public static String endText;
    /**
     * One unbroken string with no line breaks, unlike the other long texts, which are stored as
     * arrays of pre-split lines.
     */
    public static String storyText;

    /**
     * Overwrites the text fields from the branch chosen by language, so changing language and
     * calling it again makes every later read of these fields return the new language. HelpScreen
     * derives its letter offsets from helpTitle, so those offsets reflect the title that was
     * loaded when they were computed.
     */
    public static void loadLanguage() {

        // There is no default branch, so a language value other than 1 or 2 leaves every field
        // unchanged.
        switch (language) {

        case LANG_ENGLISH:

            // Labels
            selectLabel = "Select";
            backLabel = "Back";
            languageName = "English";
            yesLabel = "Yes";
            noLabel = "No";
            okLabel = "OK";
            priceLabel = "Price";
            buyLabel = "Buy";
            buyPointLabel = "Nạp Point";

            // Level / shop
            levelLabel = "Level:";
            levelTitle = "LEVEL";
            shopTitle = "SHOP";

            // Main menu
            upperMenuItems[0] = new String[] { "NEW GAME", "HELP", "PREFERENCE", "OTHER GAMES", "EXIT" };
            upperMenuItems[1] = new String[] { "NEW GAME", "RESUME", "HELP", "PREFERENCE", "OTHER GAMES", "EXIT" };
            // Same positions as upperMenuItems, entry for entry, so one selection index picks the
            // matching label in either case style.
            menuItems[0] = new String[] { "New Game", "Help", "Preference", "Other Game", "Exit" };
            menuItems[1] = new String[] { "New Game", "Resume", "Help", "Preference", "Other Game", "Exit" };
            // Five entries in the same order in both languages (use item, power info, buy, return,
            // quit), so a pause-menu index selects the same action whichever language is loaded.
            pauseMenuItems = new String[] { "Use Item", "Information power", "Buy weapons", "Return game", "Quit game" };

            // Item descriptions
            itemDescriptions[0] = new String[] {"Bom: Lets put 2 left", "bombs at the same time", "Note: Only works in a", "screen"};
            // English rows run from three to five lines (this row has five, the next three), and
            // the nine rows fill itemDescriptions slots 0 to 8 in the same item order as the
            // Vietnamese branch.
            itemDescriptions[1] = new String[] {"Increases: Increases", "strength Strong, helped", "spark a longer", "Note: Only works in", "a screen"};
            itemDescriptions[2] = new String[] {"Speed: Speed up a grade.", "Note: Only works in a", "screen"};
            itemDescriptions[3] = new String[] {"Hammer god: Prevent for", "the monster comes up from", "the door", "Note: only works in a", "screen."};
            itemDescriptions[4] = new String[] {"Regular brick Charm: Allows", "go through the tiles. Only", "bricks explode", "Note: Only works in a", "screen"};
            itemDescriptions[5] = new String[] {"The fire god: Allow", "Sparks regular brick", "Only broke the bricks", "Note: Only works in a", "screen"};
            itemDescriptions[6] = new String[] {"Bomb special: a special", "type of bomb. A fire bomb", "2 times often.", "Note: Only works in a", "screen"};
            itemDescriptions[7] = new String[] {"Armor: armor disable", "power of the enemy.", "Note: Only works in", "three times"};
            itemDescriptions[8] = new String[] {"Life: another one life", "Note: Only works first", "time"};

            // Stat labels
            statLabels = new String[] {"Speed:", "Ability:", "Strength:", "Experience:"};
            strengthLabel = "STRENGTH";

            // Preference
            preferenceTitle = "PREFERENCE";
            preferenceLabels = new String[] {"Language:", "Music:"};
            offOnLabels = new String[] {"Off", "On"};
            // Both branches copy the same Assets.languageIcon reference, so the icon does not
            // change with the language.
            languageIcon = Assets.languageIcon;

            // Messages
            itemUsedMessage = "Item is being used";
            unavailableMessage = new String[] {"This item is not currently", "available, do you want to buy?"};
            lifeMessages = new String[] {"You had all their lives,", "Do you want to buy life?"};
            pointsMessages = new String[] {"You do not have enough", "Points to buy. Do you", "want Point is not loaded?"};
            experienceMessages = new String[] {"Congratulations on your", "growth Exp.", "The experience of you", "are now"};
            topUpSuccessMessage = new String[] {"You have to buy success", "Point to account."};
            boughtMessage = "Bought 1";

            // Shop
            buyPointTitle = "BUY POINT";
            buyPointLabel = "Buy Point";
            pricePoints = new String[] {"500", "1000", "1500"};

            // Help
            helpTitle = "HELP";
            // Help pages hold at most seven lines (seven, seven, six and five here). HelpScreen
            // centres a block seven menuFont lines tall and steps 20 pixels per line, so a page
            // longer than seven lines would extend past that block.
            helpPages[0] = new String[] {
                "Use the key up(2),down(8)",
                "left (4), right(6) to move",
                "between keys (5) to the",
                "bombing. After each screen",
                "are a bonus.",
                "Let's break the rocks to",
                "find out that the reward"
            };
            helpPages[1] = new String[] {
                "Every time you kill one",
                "Monster, you are 25 point",
                "When you kill the boss",
                "you get 100 points. When",
                "you will lose a network",
                "except 50point. The point",
                "this can be used to"
            };
            helpPages[2] = new String[] {
                "buy the item, help you",
                "easier to kill monster",
                "If some point not enough",
                "to buy the item, you may",
                "may use Buy Point in the",
                "game extra  point"
            };
            helpPages[3] = new String[] {
                "Be the first person",
                "conquer the challenge",
                "And show your bravery",
                "I go.",
                "Good luck."
            };

            // Text
            backHint = new String[] {"Press Back key to", "back menu"};
            endText = "THE END";
            storyText = "In the Bomania, peaceful life which had been smashed by the demon king Dynamitora, he and his accomplices had kidnapped the princess and Tyna Black detained in remote maze to pressure the king ... The young and valiant young apprentice determined to Boma way to save the princess that he loves constant. The adventure begins like that!";

            break;

        case LANG_VIETNAMESE:

            // Labels
            selectLabel = "Chọn";
            backLabel = "Trở Về";
            languageName = "Việt Nam";
            yesLabel = "Có";
            noLabel = "Không";
            okLabel = "OK";
            priceLabel = "Giá";
            buyLabel = "Mua";
            buyPointLabel = "Nạp Point";

            // Level / shop
            levelLabel = "Màn:";
            levelTitle = "MÀN";
            shopTitle = "CỬA HÀNG";

            // Main menu
            upperMenuItems[0] = new String[] { "CHƠI MỚI", "HƯỚNG DẪN", "TÙY CHỌN", "GAME KHÁC", "THOÁT" };
            upperMenuItems[1] = new String[] { "CHƠI MỚI", "TIẾP TỤC", "HƯỚNG DẪN", "TÙY CHỌN", "GAME KHÁC", "THOÁT" };
            menuItems[0] = new String[] { "Chơi Mới", "Hướng Dẫn", "Tùy Chọn", "Game Khác", "Thoát" };
            menuItems[1] = new String[] { "Chơi Mới", "Tiếp Tục", "Hướng Dẫn", "Tùy Chọn", "Game Khác", "Thoát" };
            pauseMenuItems = new String[] { "Sử dụng item", "Sức mạnh", "Mua đồ", "Trở lại game", "Thoát game" };

            // Item descriptions
            itemDescriptions[0] = new String[] {"Bom: Cho phép đặt 2 trái", "bom cùng lúc.", "Lưu ý: Khi bị mất mạng tác", "dụng này sẽ mất"};
            // Vietnamese rows hold four or five lines each, so the same item can need a different
            // number of drawn lines than its English row.
            itemDescriptions[1] = new String[] {"Tăng sức: Làm tăng sức", "mạnh, giúp tia lửa dài hơn", "Lưu ý: Khi bị mất mạng tác", "dụng này sẽ giảm đi 1"};
            itemDescriptions[2] = new String[] {"Tốc độ: Tăng tốc độ lên", "1 bậc.", "Lưu ý: Khi bị mất mạng tác", "dụng này sẽ giảm đi 1"};
            itemDescriptions[3] = new String[] {"Bùa thần: Ngăn không", "cho quái vật đi lên từ cửa", "Lưu ý: chỉ có tác dụng", "trong 1 màn."};
            itemDescriptions[4] = new String[] {"Bùa xuyên gạch: Cho phép", "đi xuyên gạch. Chỉ những", "viên gạch nổ", "Lưu ý: Khi bị mất mạng tác", "dụng này sẽ mất"};
            itemDescriptions[5] = new String[] {"Lửa thần: Cho phép", "tia lửa xuyên gạch", "chỉ những viên gạch nổ", "Lưu ý: Khi bị mất mạng tác", "dụng này sẽ mất"};
            itemDescriptions[6] = new String[] {"Bom bi: Loại bom đặc biệt", "có hỏa lực gấp 2 lần bom", "thường.", "Lưu ý: Khi bị mất mạng tác", "dụng này sẽ mất"};
            itemDescriptions[7] = new String[] {"áo giáp: áo giáp vô hiệu", "sức mạnh của kẻ thù.", "Lưu ý: Chỉ có tác dụng", "trong 3 lần"};
            itemDescriptions[8] = new String[] {"Mạng: Tăng thêm một", "mạng.", "Lưu ý: Chỉ có tác dụng", "1 lần"};

            // Stat labels
            statLabels = new String[] {"Tốc độ:", "Khả năng:", "Sức mạnh:", "Kinh nghiệm:"};
            strengthLabel = "SỨC MẠNH";

            // Preference
            preferenceTitle = "TÙY CHỌN";
            preferenceLabels = new String[] {"Ngôn ngữ:", "Nhạc:", "Rung:"};
            offOnLabels = new String[] {"Tắt", "Bật"};
            languageIcon = Assets.languageIcon;

            // Messages
            itemUsedMessage = "Item đã được sử dụng";
            unavailableMessage = new String[] {"Item này hiện chưa có", "bạn có muốn mua không?"};
            lifeMessages = new String[] {"Bạn đã hết mạng", "Bạn có muốn mua", "mạng không?"};
            pointsMessages = new String[] {"Bạn không đủ Point để", "mua đồ"};
            experienceMessages = new String[] {"Chúc mừng bạn đã tăng", "điểm kinh nghiệm.", "Điểm kinh nghiệm của", "bạn hiện giờ là"};
            topUpSuccessMessage = new String[] {"Bạn đã nạp thành công", " point vào tài khoản."};
            boughtMessage = "Đã mua 1";

            // Shop
            buyPointTitle = "BUY POINT";
            buyPointLabel = "Nạp Point";
            pricePoints = new String[] {"500", "1000", "1500"};

            // Help
            helpTitle = "HƯỚNG DẪN";
            // Vietnamese pages run seven, seven, seven and five lines, and the page count stays at
            // four to match the fixed size of helpPages.
            helpPages[0] = new String[] {
                "Sử dụng các phím trên(2)",
                "dưới(8), trái(4),phải(6)",
                "để di chuyển, phím giữa(5)",
                "để đặt bom. Sau mỗi màn",
                "đều có một phần thưởng.",
                "Hãy phá vỡ các tảng đá",
                "để tìm ra phần thưởng đó"
            };
            helpPages[1] = new String[] {
                "Mỗi lần giết được một",
                "quái vật, bạn được 25",
                "point. Khi giết được trùm",
                "bạn được 100 point. Khi",
                "mất một mạng bạn sẽ bị",
                "trừ 50point. Số point",
                "này bạn có thể dùng để"
            };
            helpPages[2] = new String[] {
                "mua các item, giúp bạn dễ",
                "dàng hơn trong việc giết",
                "quái vật. Nếu số point",
                "không đủ để mua item, bạn",
                "có thể sử dụng chức năng",
                "Nạp Point trong game để ",
                "có thêm point."
            };
            helpPages[3] = new String[] {
                "Hãy là người đầu tiên",
                "chinh phục các thử thách",
                "và thể hiện bản lĩnh của",
                "mình đi nào.",
                "Chúc bạn may mắn."
            };

            // Text
            backHint = new String[] {"Nhấn Trở Về để", "quay về Menu"};
            endText = "KẾT THÚC";
            storyText = "ở vùng Bomania, cuộc sống vốn thanh bình đã bị phá tan bởi quỷ vương Dynamitora, hắn cùng đồng bọn đã bắt cóc công chúa Tyna và giam cầm ở mê cung Đen xa xôi để gây áp lực với quốc vương…Chàng dũng sĩ tập sự trẻ tuổi Boma quyết tâm lên đường cứu nàng công chúa mà chàng hằng yêu mến. Cuộc phiêu lưu bắt đầu như thế đó !";

            break;
        }
    }
}
