-- 代码表数据库 res/raw/rsggfw 的来源, 构建时由 sqlite3 生成。
-- DatabaseManager 把它复制到外部存储, 写入下载的代码表并从中读出 (CodeList)。
CREATE TABLE G_AA10(aaa100 TEXT,aaa101 TEXT,aaa102 TEXT,aaa103 TEXT,aaa10a TEXT,primary key (aaa100,aaa101,aaa102));
CREATE TABLE AA26(areacode TEXT,levelno TEXT,name TEXT,orderno TEXT,parentcode TEXT);
-- 写入用 AA26, 查询用 G_AA26: 两个名字指同一张表; 列名小写, 与查询读取的列名一致
CREATE VIEW G_AA26 AS SELECT * FROM AA26;
-- 养老保险、灵活就业缴费: 这些界面显示的代码与灵活就业的缴费档次
INSERT OR REPLACE INTO G_AA10 VALUES ('AAC008','人员参保状态','1','参保缴费','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('AAC008','人员参保状态','2','暂停缴费','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('AAC008','人员参保状态','3','终止参保','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('AAE140','险种类型','110','企业职工基本养老保险','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('AAE140','险种类型','120','机关事业单位养老保险','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('AAC084','离退休状态','1','在职','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('AAC084','离退休状态','2','退休','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('BAE419','发放机构','1','鹿泉区社会保险事业管理所','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('BAE419','发放机构','2','石家庄市机关事业单位社会保险事业管理中心','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('AAE117','发放状态','0','未发放','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('AAE117','发放状态','1','已发放','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('AAA115','缴费类型','10','正常缴费','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('AAA115','缴费类型','31','补缴','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('BAE152','缴费标志','1','已到账','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('BAE152','缴费标志','2','欠费','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('JFDC','缴费档次','060','60%','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('JFDC','缴费档次','100','100%','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('JFDC','缴费档次','150','150%','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('JFDC','缴费档次','200','200%','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('JFDC','缴费档次','300','300%','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('HDZT','核对状态','0','未核对','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('HDZT','核对状态','1','已核对','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('ZFBZ','支付标志','0','未支付','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('ZFBZ','支付标志','1','已支付','1');
