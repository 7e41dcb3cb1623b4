-- The app's prepopulated lookup database, as plain SQL. buildtools/prepare.py runs this script
-- with Python's sqlite3 into a fresh file and packs it as the asset databases/m104db, which
-- PrepopulatedDatabase.copyAttachedDatabase copies into place before Room opens it.
--
-- Schema: exactly the tables of PrepopulatedDatabase_Impl.createAllTables (schema version 4),
-- with Room's identity hash, so RoomOpenHelper opens the file as is (no create, no migration).
-- Data: a small set of codes covering what the backend stand-in's jobs and companies use
-- (stubs/backend/data): job areas 6001xxxxxx, job categories 20xxxxxxxx, industries 10xxxxxxxx.
-- The API's category sync replaces these rows with the full lists (PrepopulatedDatabase.update*).
--
-- function01tree: one tree per fun_type, fun_level 1 is a tree's root (fun_parent_no 0), level 2
-- its groups, level 3 and 4 the entries below (a level-4 code cut down to whole millions is its
-- level-2 group, as the pickers' tree builders look it up). fun_type as SearchFilterDao reads it:
-- 0 major, 10 job category, 11 industry, 21 industry area, 12 tools, 13 certificates,
-- 99 countries; areas (no type query) use 1. Areas and countries sit all at fun_level 1, where the
-- given location and country queries (the pickers' and labels' source) read them.

PRAGMA user_version = 4;

CREATE TABLE IF NOT EXISTS `function01tree` (`fun_no` INTEGER, `fun_type` INTEGER, `fun_order` INTEGER, `fun_parent_no` INTEGER, `fun_descript` TEXT, `fun_level` INTEGER, PRIMARY KEY(`fun_no`));
CREATE TABLE IF NOT EXISTS `workarea_mapping` (`work_no` INTEGER, `area_no` INTEGER, PRIMARY KEY(`work_no`));
CREATE TABLE IF NOT EXISTS `area_to_school_pk` (`pkid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lon` TEXT, `lat` TEXT, `fun_parent_no_descript` TEXT, `fun_parent_no` INTEGER, `fun_no` INTEGER, `fun_descript` TEXT, `school_name` TEXT);
CREATE TABLE IF NOT EXISTS `languageTree` (`fun_no` INTEGER, `language_no` INTEGER, `can_input` INTEGER, `language_order` INTEGER, PRIMARY KEY(`fun_no`));
CREATE TABLE IF NOT EXISTS `functionMrtTree` (`fun_no` INTEGER, `fun_type` INTEGER, `fun_order` INTEGER, `fun_parent_no` INTEGER, `fun_descript` TEXT, `fun_level` INTEGER, PRIMARY KEY(`fun_no`));
CREATE TABLE IF NOT EXISTS `tool_icon_mapping` (`tool_no` TEXT NOT NULL, `tool_icon` TEXT, PRIMARY KEY(`tool_no`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb8d41b80120fc98bbf560b4f213acf5');

-- (fun_no, fun_type, fun_order, fun_parent_no, fun_descript, fun_level)

-- Areas
INSERT INTO function01tree VALUES
(6000000000, 1, 1, 0, '地區', 1),
(6001000000, 1, 1, 6000000000, '台灣地區', 1),
(6001001000, 1, 1, 6001000000, '台北市', 1),
(6001001001, 1, 1, 6001001000, '台北市中正區', 1),
(6001001002, 1, 2, 6001001000, '台北市大安區', 1),
(6001001003, 1, 3, 6001001000, '台北市信義區', 1),
(6001001004, 1, 4, 6001001000, '台北市松山區', 1),
(6001001005, 1, 5, 6001001000, '台北市內湖區', 1),
(6001002000, 1, 2, 6001000000, '新北市', 1),
(6001002001, 1, 1, 6001002000, '新北市板橋區', 1),
(6001002002, 1, 2, 6001002000, '新北市新莊區', 1),
(6001002003, 1, 3, 6001002000, '新北市中和區', 1),
(6001005000, 1, 3, 6001000000, '桃園市', 1),
(6001005001, 1, 1, 6001005000, '桃園市桃園區', 1),
(6001005002, 1, 2, 6001005000, '桃園市中壢區', 1),
(6001005003, 1, 3, 6001005000, '桃園市大園區', 1),
(6001008000, 1, 4, 6001000000, '台中市', 1),
(6001008001, 1, 1, 6001008000, '台中市西屯區', 1),
(6001008002, 1, 2, 6001008000, '台中市北屯區', 1),
(6001008003, 1, 3, 6001008000, '台中市南屯區', 1),
(6001016000, 1, 5, 6001000000, '高雄市', 1),
(6001016001, 1, 1, 6001016000, '高雄市前鎮區', 1),
(6001016002, 1, 2, 6001016000, '高雄市苓雅區', 1),
(6002000000, 1, 2, 6000000000, '亞洲', 1),
(6002001000, 1, 1, 6002000000, '日本', 1),
(6002002000, 1, 2, 6002000000, '新加坡', 1);

-- Job categories
INSERT INTO function01tree VALUES
(2000000000, 10, 1, 0, '職務類別', 1),
(2001000000, 10, 1, 2000000000, '經營／人資類', 2),
(2001001000, 10, 1, 2001000000, '經營管理主管', 3),
(2001001001, 10, 1, 2001001000, '儲備幹部', 4),
(2001001002, 10, 2, 2001001000, '專案管理主管', 4),
(2007000000, 10, 2, 2000000000, '資訊軟體系統類', 2),
(2007001000, 10, 1, 2007000000, '軟體／工程類人員', 3),
(2007001001, 10, 1, 2007001000, '軟體專案主管', 4),
(2007001004, 10, 2, 2007001000, '軟體工程師', 4),
(2007001005, 10, 3, 2007001000, 'iOS工程師', 4),
(2007001006, 10, 4, 2007001000, 'Android工程師', 4),
(2007002000, 10, 2, 2007000000, 'MIS／網管類人員', 3),
(2007002001, 10, 1, 2007002000, '網路管理工程師', 4),
(2007002002, 10, 2, 2007002000, '資訊設備管制人員', 4),
(2015000000, 10, 3, 2000000000, '生產製造／品管類', 2),
(2015001000, 10, 1, 2015000000, '品管／生產線人員', 3),
(2015001001, 10, 1, 2015001000, '品管／檢驗人員', 4),
(2015001002, 10, 2, 2015001000, '包裝／生產作業員', 4),
(2016000000, 10, 4, 2000000000, '物流／運輸類', 2),
(2016002000, 10, 1, 2016000000, '倉儲物流人員', 3),
(2016002001, 10, 1, 2016002000, '倉管人員', 4),
(2016002002, 10, 2, 2016002000, '理貨員', 4),
(2002000000, 10, 5, 2000000000, '行政／總務類', 2),
(2002001000, 10, 1, 2002000000, '行政／總務人員', 3),
(2002001001, 10, 1, 2002001000, '櫃檯接待人員', 4);

-- Industries
INSERT INTO function01tree VALUES
(1000000000, 11, 1, 0, '產業類別', 1),
(1001000000, 11, 1, 1000000000, '電子資訊／軟體相關業', 2),
(1001001000, 11, 1, 1001000000, '軟體及網路相關業', 3),
(1001001001, 11, 1, 1001001000, '電腦軟體服務業', 4),
(1001001002, 11, 2, 1001001000, '網際網路相關業', 4),
(1001002000, 11, 2, 1001000000, '電信及通訊相關業', 3),
(1001002001, 11, 1, 1001002000, '電信業', 4),
(1002000000, 11, 2, 1000000000, '一般製造業', 2),
(1002001000, 11, 1, 1002000000, '食品飲料製造業', 3),
(1002001001, 11, 1, 1002001000, '食品製造業', 4),
(1002001002, 11, 2, 1002001000, '飲料製造業', 4),
(1005000000, 11, 3, 1000000000, '運輸物流及倉儲', 2),
(1005001000, 11, 1, 1005000000, '運輸相關業', 3),
(1005001001, 11, 1, 1005001000, '陸運業', 4),
(1005002000, 11, 2, 1005000000, '倉儲或運輸輔助業', 3),
(1005002001, 11, 1, 1005002000, '倉儲業', 4),
(1005002002, 11, 2, 1005002000, '報關業', 4);

-- Industry areas (parks): level 1 groups, level 2 parks
INSERT INTO function01tree VALUES
(8001000000, 21, 1, 0, '北部園區', 1),
(8001001000, 21, 1, 8001000000, '內湖科技園區', 2),
(8001002000, 21, 2, 8001000000, '南港軟體園區', 2),
(8002000000, 21, 2, 0, '中部園區', 1),
(8002001000, 21, 1, 8002000000, '台中工業區', 2);

-- Majors
INSERT INTO function01tree VALUES
(3000000000, 0, 1, 0, '科系類別', 1),
(3001000000, 0, 2, 3000000000, '資訊學門', 2),
(3001001000, 0, 3, 3001000000, '資訊工程學類', 3),
(3001002000, 0, 4, 3001000000, '資訊管理學類', 3),
(3002000000, 0, 5, 3000000000, '商業及管理學門', 2),
(3002001000, 0, 6, 3002000000, '企業管理學類', 3),
(3002002000, 0, 7, 3002000000, '會計學類', 3),
(3003000000, 0, 8, 3000000000, '工程學門', 2),
(3003001000, 0, 9, 3003000000, '電機工程學類', 3),
(3003002000, 0, 10, 3003000000, '機械工程學類', 3);

-- Tools
INSERT INTO function01tree VALUES
(12000000000, 12, 1, 0, '擅長工具', 1),
(12001000000, 12, 1, 12000000000, '程式語言', 2),
(12001001000, 12, 1, 12001000000, '行動應用開發', 3),
(12001001001, 12, 1, 12001001000, 'Java', 4),
(12001001002, 12, 2, 12001001000, 'Kotlin', 4),
(12001001003, 12, 3, 12001001000, 'Swift', 4),
(12001002000, 12, 2, 12001000000, '後端開發', 3),
(12001002001, 12, 1, 12001002000, 'Python', 4),
(12001002002, 12, 2, 12001002000, 'Go', 4),
(12001002003, 12, 3, 12001002000, 'SQL', 4),
(12002000000, 12, 2, 12000000000, '辦公室軟體', 2),
(12002001000, 12, 1, 12002000000, '文書處理', 3),
(12002001001, 12, 1, 12002001000, 'Microsoft Word', 4),
(12002001002, 12, 2, 12002001000, 'Microsoft Excel', 4);

-- Certificates (4001000000 holds the language certificates, see languageTree)
INSERT INTO function01tree VALUES
(4000000000, 13, 1, 0, '證照類別', 1),
(4001000000, 13, 1, 4000000000, '語文檢定', 2),
(4001001000, 13, 1, 4001000000, '英語檢定', 3),
(4001001001, 13, 1, 4001001000, 'TOEIC 多益測驗', 4),
(4001001002, 13, 2, 4001001000, 'TOEFL 托福', 4),
(4001001003, 13, 3, 4001001000, 'IELTS 雅思', 4),
(4001001004, 13, 4, 4001001000, '全民英檢中級', 4),
(4001002000, 13, 2, 4001000000, '日語檢定', 3),
(4001002001, 13, 1, 4001002000, '日本語能力試驗 N1', 4),
(4001002002, 13, 2, 4001002000, '日本語能力試驗 N2', 4),
(4002000000, 13, 2, 4000000000, '資訊類證照', 2),
(4002001000, 13, 1, 4002000000, '資訊系統證照', 3),
(4002001001, 13, 1, 4002001000, 'AWS Certified Solutions Architect', 4),
(4002001002, 13, 2, 4002001000, 'Oracle Certified Professional Java', 4),
(4003000000, 13, 3, 4000000000, '財會金融類', 2),
(4003001000, 13, 1, 4003000000, '會計類證照', 3),
(4003001001, 13, 1, 4003001000, '記帳士', 4),
(4003001002, 13, 2, 4003001000, '會計師', 4);

-- Countries (7001053000 is Taiwan, which the country pickers treat apart)
INSERT INTO function01tree VALUES
(7000000000, 99, 1, 0, '國家', 1),
(7001000000, 99, 1, 7000000000, '亞洲', 1),
(7001053000, 99, 1, 7001000000, '台灣', 1),
(7001001000, 99, 2, 7001000000, '日本', 1),
(7001002000, 99, 3, 7001000000, '韓國', 1),
(7002000000, 99, 2, 7000000000, '美洲', 1),
(7002001000, 99, 1, 7002000000, '美國', 1),
(7002002000, 99, 2, 7002000000, '加拿大', 1),
(7003000000, 99, 3, 7000000000, '歐洲', 1),
(7003001000, 99, 1, 7003000000, '英國', 1),
(7003002000, 99, 2, 7003000000, '德國', 1);

-- MRT: line groups at level 3, stations at level 4
INSERT INTO functionMrtTree VALUES
(5000000000, 0, 1, 0, '捷運', 1),
(5001000000, 0, 1, 5000000000, '台北捷運', 2),
(5001001000, 0, 1, 5001000000, '板南線', 3),
(5001001001, 0, 1, 5001001000, '台北車站', 4),
(5001001002, 0, 2, 5001001000, '市政府', 4),
(5001001003, 0, 3, 5001001000, '南港展覽館', 4),
(5001002000, 0, 2, 5001000000, '文湖線', 3),
(5001002001, 0, 1, 5001002000, '內湖', 4),
(5001002002, 0, 2, 5001002000, '大直', 4),
(5001002003, 0, 3, 5001002000, '松山機場', 4);

-- (fun_no, language_no, can_input, language_order): language_no as LanguageType keys
-- (1 English, 2 Japanese); can_input 1 when the certificate takes a score.
INSERT INTO languageTree VALUES
(4001001001, 1, 1, 1),
(4001001002, 1, 1, 2),
(4001001003, 1, 1, 3),
(4001001004, 1, 0, 4),
(4001002001, 2, 0, 1),
(4001002002, 2, 0, 2);

-- (tool_no, tool_icon): tool codes of the tools tree, icon path under the CDN's devicon folder.
INSERT INTO tool_icon_mapping VALUES
('12001001001', 'java/java-original.svg'),
('12001001002', 'kotlin/kotlin-original.svg'),
('12001001003', 'swift/swift-original.svg'),
('12001002001', 'python/python-original.svg'),
('12001002002', 'go/go-original.svg');
