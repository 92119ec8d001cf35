-- 城市数据库 res/raw/city 的来源, 构建时由 sqlite3 生成; spinner.DBManager 只打开它, 不查询任何表。
VACUUM;
