-- 代码表数据库 res/raw/rsggfw 的来源, 构建时由 sqlite3 生成。
-- DatabaseManager 把它复制到外部存储, 写入下载的代码表并从中读出 (CodeList)。
CREATE TABLE G_AA10(aaa100 TEXT,aaa101 TEXT,aaa102 TEXT,aaa103 TEXT,aaa10a TEXT,primary key (aaa100,aaa101,aaa102));
CREATE TABLE AA26(areacode TEXT,levelno TEXT,name TEXT,orderno TEXT,parentcode TEXT);
-- 写入用 AA26, 查询用 G_AA26: 两个名字指同一张表; 列名小写, 与查询读取的列名一致
CREATE VIEW G_AA26 AS SELECT * FROM AA26;
-- 求职招聘: 招聘会简介显示的招聘会类型
INSERT OR REPLACE INTO G_AA10 VALUES ('ACB30D','招聘会类型','1','综合招聘会','1');
INSERT OR REPLACE INTO G_AA10 VALUES ('ACB30D','招聘会类型','2','专场招聘会','1');
