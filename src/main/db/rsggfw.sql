-- 代码表数据库 res/raw/rsggfw 的来源, 构建时由 sqlite3 生成。
-- DatabaseManager 把它复制到外部存储, 写入下载的代码表并从中读出 (CodeList)。
CREATE TABLE G_AA10(aaa100 TEXT,aaa101 TEXT,aaa102 TEXT,aaa103 TEXT,aaa10a TEXT,primary key (aaa100,aaa101,aaa102));
CREATE TABLE AA26(areacode TEXT,levelno TEXT,name TEXT,orderno TEXT,parentcode TEXT);
-- 写入用 AA26, 查询用 G_AA26: 两个名字指同一张表; 列名小写, 与查询读取的列名一致
CREATE VIEW G_AA26 AS SELECT * FROM AA26;
-- 公共查询、社会保障卡: 查询页的行政区划, 各界面经 CodeList 显示的代码
INSERT INTO AA26 VALUES('130000','1','河北省','1','0');
INSERT INTO AA26 VALUES('130100','2','石家庄市','1','130000');
INSERT INTO AA26 VALUES('130102','3','长安区','1','130100');
INSERT INTO AA26 VALUES('130104','3','桥西区','2','130100');
INSERT INTO AA26 VALUES('130110','3','鹿泉区','3','130100');
INSERT INTO AA26 VALUES('130200','2','唐山市','2','130000');
INSERT INTO AA26 VALUES('130600','2','保定市','6','130000');
INSERT OR IGNORE INTO G_AA10 VALUES('AKA063','收费类别','11','西药费','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AKA063','收费类别','12','中成药费','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AKA063','收费类别','13','中草药费','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AKA063','收费类别','21','检查费','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AKA063','收费类别','22','治疗费','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AKA065','收费项目等级','1','甲类','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AKA065','收费项目等级','2','乙类','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AKA065','收费项目等级','3','丙类','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AKA101','医院等级','11','三级甲等','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AKA101','医院等级','21','二级甲等','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AKA101','医院等级','31','一级甲等','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AKB023','异地就医开通标志','0','未开通','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AKB023','异地就医开通标志','1','已开通','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AAC004','性别','1','男','1');
INSERT OR IGNORE INTO G_AA10 VALUES('AAC004','性别','2','女','1');
