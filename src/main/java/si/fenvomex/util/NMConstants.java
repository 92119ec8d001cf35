package si.fenvomex.util;

/**
 * Shared constants; each group's numbers must stay unique within that group because they are used
 * as switch and menu keys.
 */
public interface NMConstants {

	String DATABASE_NAME = "ggfwmobile.db";

	int MENU_XXCX = 0; // 信息查询菜单
	int MENU_SB_YALBX = 1; // 养老保险
	int MENU_SB_YLBX = 2; // 医疗保险
	int MENU_SB_SYBX = 3; // 失业保险
	int MENU_SB_GSBX = 4; // 工伤保险
	int MENU_SB_SYUBX = 5; // 生育保险
	int MENU_SB_CJBX = 6; // 城居保险
	int MENU_LDJY_QZZP = 7;// 求职招聘入口
	int MENU_LDJY_KS = 8;// 零地就业
	int MENU_SB_FWCX = 9;// 服务查询
	int MENU_SB_YWBL = 10;// 业务办理
	int MENU_SBK = 11;// 社保卡

	int MENU_SB_JGYALBX = 12; // 精归养老保险
	int MENU_SB_JGGSBX = 13; // 精归工伤保险
	int MENU_SB_WDXX = 14; // 我的消息
	int MENU_SB_RSRC = 15; // 人社热吵
	int MENU_YGBA = 16; // 员工备案
	int MENU_LDJY = 17;// 零地就业
	int MENU_LDJY_JYSYDJ = 18;// 求职就业失业登记
	int MENU_LDJY_JYFC = 19;// 求职就业技能补贴

	// 星e贷款首页
	int MENU_LDJY_XEDK = 20;// 星e贷款(社保贷款)
	int MENU_XXFW_XXGG = 21;// 通知公告

	/**
	 * Menu numbers skip from 21 to 55 and 58; 57 is used by HOME_PAGE_DL in a different group.
	 */
	int MENU_BJGK = 55;// 保监广厦二维码
	int MENU_SYBBXJDCX = 56;// 失业保险金等的查询
	int MENU_DYZGRZ = 58;// 待遇资格认证

	int LAST_YEAR = 0;// 去年
	int LAST_TWO_YEAR = 1;// 前年
	int LAST_THREE_YEAR = 2;// 大前年
	int USER_DEFINED = 3;// 自定义

	// SharedPreferences
	String CACHE_CONTENT_KEY = "cache content";
	String CACHE_CONDITION_KEY = "cache condition";
	String CACHE_DATE_KEY = "cache date";

	/**
	 * Read by CacheUtil and added to the saved time as minutes.
	 */
	int CACHE_EXPIRATION = 3;// minutes
	int BING_PHONE = 300; // 绑定手机号码
	/**
	 * REPORTING_LOST and SETTING_CONDITION share the request code 100, so results for them cannot
	 * be told apart by code alone.
	 */
	int REPORTING_LOST = 100; // 社保卡挂失缺省的 requestCode
	int SETTING_CONDITION = 100;
	int RESET_SI_CARD_PASSWORD = 200; // 重置密码
	String USER_INFO = "user_info";
	/**
	 * A Long holding a fixed number; comparing it with == against another Long tests identity, not
	 * value.
	 */
	Long TREE_WEEKS = 1489817600L;

	// 首页养老保险菜单
	int HOME_PAGE_YAL_JBXX = 0; // 基本信息
	int HOME_PAGE_YAL_CBXX = 1; // 参保信息
	int HOME_PAGE_YAL_JFMX = 2; // 缴费明细
	int HOME_PAGE_YAL_ZH = 3; // 账户
	int HOME_PAGE_YAL_DY = 4; // 待遇
	int HOME_PAGE_YAL_DYTZ = 5; // 待遇领取调整提示

	// 首页医疗保险菜单
	int HOME_PAGE_YL_ZH = 6; // 账户
	int HOME_PAGE_YL_JFXX = 7; // 缴费信息
	int HOME_PAGE_YL_XFXX = 8; // 消费信息
	int HOME_PAGE_YL_YBZY = 9; // 异地就医备案查询和取消

	// 首页失业保险菜单
	int HOME_PAGE_SY_JFMX = 10; // 失业缴费明细
	int HOME_PAGE_SY_DY = 11; // 失业待遇
	int HOME_PAGE_SY_DYSH = 12; // 失业待遇申领

	// 首页工伤保险菜单
	int HOME_PAGE_GS_JFMX = 13; // 工伤缴费明细
	int HOME_PAGE_GS_DY = 14; // 工伤待遇

	// 首页生育保险菜单
	int HOME_PAGE_SYU_JFMX = 15; // 缴费明细
	int HOME_PAGE_SYU_DYMX = 16; // 待遇明细

	// 首页城居保险菜单
	int HOME_PAGE_CJ_JFMX = 17; // 缴费明细
	int HOME_PAGE_CJ_SFMX = 18; // 收支明细

	int HOME_PAGE_YLJG = 19;// 医疗机构
	int HOME_PAGE_YLBXDD = 20;// 医疗保险定点
	int HOME_PAGE_GG_GSDD = 21;

	// 亿联云
	int HOME_PAGE_YLYPML = 22;

	// 首页医疗云
	int HOME_PAGE_YLFW = 23;

	// 异地就医登记
	int HOME_PAGE_YDJYDS = 24;

	// 人员类型信息
	int HOME_PAGE_RYLXXX = 25;

	// 首页社保卡菜单
	int HOME_PAGE_SBK_JBXX = 26; // 基本信息
	int HOME_PAGE_SBK_GS = 27; // 挂失

	int HOME_PAGE_SBK_ZC = 28; // 记忆密码的密码
	int HOME_PAGE_SBK_XGMM = 29;// 修改密码

	int HOME_PAGE_QZZP_XWDT = 30; // 求职招聘 新闻动态
	int HOME_PAGE_QZZP_MXQY = 31; // 求职招聘 名校企业

	int HOME_PAGE_QZZP_ZPH = 32; // 求职招聘 专场招聘会
	int HOME_PAGE_QZZP_ZP = 33; // 求职招聘 招聘
	int HOME_PAGE_QZZP_QZ = 34; // 求职招聘 求职
	int HOME_PAGE_QZZP_SCDAXX = 35; // 求职招聘 上传档案信息
	int HOME_PAGE_QZZP_ZXDAXX = 36; // 求职招聘 修改档案信息
	int HOME_PAGE_QZZP_KSXX = 37; // 考试信息
	int HOME_PAGE_QZZP_KSCJ = 38; // 考试成绩

	// 电力系统
	int HOME_PAGE_DL = 57; // 电力系统

	// 密码强度
	int PASSWORD_STRENGTH_LOW = 0;
	int PASSWORD_STRENGTH_MID = 1;
	int PASSWORD_STRENGTH_HIGH = 2;

	// 信息服务
	String MENU_XXFW_TZGG = "通知公告";
	String MENU_XXFW_ZCFG = "政策法规";
	String MENU_XXFW_BSZN = "办事指南";
	String MENU_XXFW_ZCKS = "职称考试";
	String MENU_XXFW_SYBZ = "使用帮助";
	String MENU_XXFW_SBDT = "社保动态";
	String MENU_XXFW_GYWM = "关于我们";
	String MENU_XXFW_LDFG = "领导分工";
	String MENU_XXFW_BGDZ = "办公地址";

	String MENU_XXFW_BGDH = "办公电话";
	String MENU_XXFW_WGFB = "违规发布";

	/**
	 * Gesture thresholds, in pixels and pixels per second, as Android fling callbacks report them.
	 */
	int FLING_MIN_DISTANCE = 100;
	int FLING_MIN_VELOCITY = 150;

}
