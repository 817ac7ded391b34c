/*
 * Builds a fixed three-level catalogue of score keys: each app has a key, each module joins its
 * app's key to its own with a comma, and each rule joins its module's full key to its own. A
 * rule's key therefore carries the whole app, module and rule chain. Display names are joined the
 * same way, using "--" as the separator. Every field is set only by the enum constructors, and no
 * method changes it.
 */
package com.calrenor.score.code;

public interface ScoreCode {
	public enum ScoreAppsEnum {
		MYLIBRARY("APP.MYLIBRARY", "个人中心"), WEB("APP.WEB", "门户");

		private String key;
		private String showName;

		private ScoreAppsEnum(String key, String showName) {
			this.key = key;
			this.showName = showName;
		}

		public String getKey() {
			return key;
		}

		/**
		 * Returns the constant name, for example "MYLIBRARY", which differs from the
		 * "APP.MYLIBRARY" that getKey and toString return; string concatenation of a constant uses
		 * toString and so yields the key.
		 */
		public String getName() {
			return this.name();
		}

		public String getShowName() {
			return showName;
		}

		@Override
		public String toString() {
			return key;
		}
	}

	public enum ScoreModulesEnum {
		/**
		 * The bare module key "LOGIN" appears under both apps, so only the combined form tells
		 * them apart: "APP.WEB,LOGIN" versus "APP.MYLIBRARY,LOGIN".
		 */
		WEB_LOGIN(ScoreAppsEnum.WEB, "LOGIN", "登录模块"), 
		MYLIBRARY_LOGIN(ScoreAppsEnum.MYLIBRARY, "LOGIN", "登录模块"),
		MYLIBRARY_ARTICLE(ScoreAppsEnum.MYLIBRARY, "ARTICLE", "文章模块"),
		MYLIBRARY_PHOTO(ScoreAppsEnum.MYLIBRARY, "PHOTO", "相册模块"),
		MYLIBRARY_VIDEO(ScoreAppsEnum.MYLIBRARY, "VIDEO", "视频模块"),
		MYLIBRARY_SHARE(ScoreAppsEnum.MYLIBRARY, "SHARE", "分享模块"),
		MYLIBRARY_ABOUT_ME(ScoreAppsEnum.MYLIBRARY, "ABOUT_ME", "关于我模块"),
		MYLIBRARY_CIRCLE(ScoreAppsEnum.MYLIBRARY, "CIRCLE", "圈子模块"),
		MYLIBRARY_QANDA(ScoreAppsEnum.MYLIBRARY, "QANDA", "问答模块"),
		MYLIBRARY_COMMENT(ScoreAppsEnum.MYLIBRARY, "COMMENT", "评论模块"),
		MYLIBRARY_LIBPLUS(ScoreAppsEnum.MYLIBRARY, "LIBPLUS", "LIB+模块"),
		MYLIBRARY_VOTE(ScoreAppsEnum.MYLIBRARY, "VOTE", "投票模块");

		private ScoreAppsEnum app;
		private String moduleKey;
		private String showName;

		private ScoreModulesEnum(ScoreAppsEnum app, String moduleKey,
				String showName) {
			this.app = app;
			this.moduleKey = moduleKey;
			this.showName = showName;
		}

		public String getAppKey() {
			return this.app.getKey();
		}

		/**
		 * Gives the same string as toString, while getAppKey returns only the app part before the
		 * comma.
		 */
		public String getModuleKey() {
			return app.getKey() + "," + moduleKey;
		}

		public String getShowName() {
			return app.getShowName() + "--" + showName;
		}

		@Override
		public String toString() {
			return app.getKey() + "," + moduleKey;
		}
	}

	public enum ScoreRulesEnum {
		/**
		 * A rule's app and module come only from its module argument, never from the constant
		 * name; no rule here refers to WEB_LOGIN, MYLIBRARY_QANDA or MYLIBRARY_VOTE.
		 */
		MYLIBRARY_LOGIN_LOGIN(ScoreModulesEnum.MYLIBRARY_LOGIN,"LOGIN", "登录规则"), 
		MYLIBRARY_LOGIN_REGIST(ScoreModulesEnum.MYLIBRARY_LOGIN,"REGIST", "注册规则"),
		MYLIBRARY_ABOUT_ME_COMPLETE_MATERIAL(ScoreModulesEnum.MYLIBRARY_ABOUT_ME,"COMPLETE_MATERIAL", "完善信息规则"),
		MYLIBRARY_ABOUT_ME_UPLOAD_AVATAR(ScoreModulesEnum.MYLIBRARY_ABOUT_ME,"UPLOAD_AVATAR", "上传头像规则"),
		MYLIBRARY_ARTICLE_WRITE(ScoreModulesEnum.MYLIBRARY_ARTICLE,"WRITE", "撰写文章规则"),
		MYLIBRARY_VIDEO_WRITE(ScoreModulesEnum.MYLIBRARY_VIDEO,"WRITE", "上传视频规则"),
		/**
		 * Its module argument is MYLIBRARY_SHARE, so its key is "APP.MYLIBRARY,SHARE,SHARE"
		 * despite ARTICLE in the constant name.
		 */
		MYLIBRARY_ARTICLE_SHARE(ScoreModulesEnum.MYLIBRARY_SHARE,"SHARE", "分享规则"),
		MYLIBRARY_PHOTO_WRITE(ScoreModulesEnum.MYLIBRARY_PHOTO,"WRITE", "上传照片规则"),
		MYLIBRARY_CIRCLE_CREATE(ScoreModulesEnum.MYLIBRARY_CIRCLE,"CREATE", "创建圈子规则"),
		MYLIBRARY_BOOK_COLLECT(ScoreModulesEnum.MYLIBRARY_LIBPLUS,"COLLECT", "图书收藏规则"),
		MYLIBRARY_COMMENT(ScoreModulesEnum.MYLIBRARY_COMMENT,"COMMENT", "评论规则"),
		MYLIBRARY_CIRCLE_ADD_FRESH_NEWS(ScoreModulesEnum.MYLIBRARY_CIRCLE,"ADD_FRESH_NEWS", "发布新鲜事儿规则");

		private ScoreModulesEnum module;// 用来某模块
		private String ruleKey;
		private String showName;

		private ScoreRulesEnum(ScoreModulesEnum module, String ruleKey,
				String showName) {
			this.module = module;
			this.ruleKey = ruleKey;
			this.showName = showName;
		}

		/**
		 * For MYLIBRARY_VIDEO_WRITE this gives "APP.MYLIBRARY,VIDEO" + ",WRITE"; the rule key
		 * "WRITE" is shared by several rules but stays distinct because the module part differs.
		 */
		public String getRuleKey() {
			return this.module.getModuleKey() + "," + this.ruleKey;
		}

		/**
		 * Three parts joined by "--": app show name, module show name, then rule show name.
		 */
		public String getShowName() {
			return module.getShowName() + "--" + showName;
		}

		/**
		 * Returns the module's full key, for example "APP.MYLIBRARY,ARTICLE" for
		 * MYLIBRARY_ARTICLE_WRITE, which is the rule key without its last comma-separated part.
		 */
		public String getMobuleKey(){
			return module.getModuleKey();
		}
		@Override
		public String toString() {
			return this.module.getModuleKey() + "," + this.ruleKey;
		}
	}
}
