-- 积分系统表结构：每个模型一张表，列名取自模型的 ALIAS_ 常量。
CREATE TABLE IF NOT EXISTS scorce_appinfor (
	appid VARCHAR(200) NOT NULL PRIMARY KEY,
	appname VARCHAR(100),
	proposer VARCHAR(20),
	email VARCHAR(100),
	phone_no VARCHAR(20),
	qq_no VARCHAR(20),
	weichat_no VARCHAR(100),
	address VARCHAR(200),
	uniquely_identifies VARCHAR(100)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS scorce_moduleinfor (
	moduleid VARCHAR(36) NOT NULL PRIMARY KEY,
	appid VARCHAR(36),
	module_name VARCHAR(200),
	proposer VARCHAR(20),
	create_time BIGINT,
	edit_user VARCHAR(20),
	edit_time BIGINT,
	uniquely_identifies VARCHAR(100)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS scorce_rule (
	ruleid VARCHAR(36) NOT NULL PRIMARY KEY,
	appid VARCHAR(36),
	moduleid VARCHAR(36),
	type INT,
	rulename VARCHAR(20),
	scores INT DEFAULT 0,
	ceretetime BIGINT,
	create_user VARCHAR(20),
	edituser VARCHAR(20),
	edittime BIGINT,
	intervaltype INT,
	uniquely_identifies VARCHAR(100)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS scorce_leaveinfor (
	leave_id VARCHAR(36) NOT NULL PRIMARY KEY,
	appid VARCHAR(36),
	leave_name VARCHAR(100),
	base_sources INT DEFAULT 0,
	createuser VARCHAR(20),
	createtime BIGINT,
	edituser VARCHAR(20),
	edittime BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS scorce_log (
	logid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	appid VARCHAR(36),
	ruleid VARCHAR(36),
	scorce_type INT,
	usercode VARCHAR(20),
	scorces INT DEFAULT 0,
	createtime BIGINT,
	note VARCHAR(200)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS scorce_detail (
	appid VARCHAR(36) NOT NULL,
	usercode VARCHAR(20) NOT NULL,
	scorces INT DEFAULT 0,
	earn_sum INT DEFAULT 0,
	consume_sum INT DEFAULT 0,
	lastchange_time BIGINT,
	PRIMARY KEY (appid, usercode)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS scorce_totalinfor (
	totalid VARCHAR(36) NOT NULL PRIMARY KEY,
	ruleid VARCHAR(36),
	scorces INT DEFAULT 0,
	counts INT DEFAULT 0,
	last_times BIGINT,
	usercode VARCHAR(20)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS scorce_exchange (
	exchangeid VARCHAR(36) NOT NULL PRIMARY KEY,
	appid VARCHAR(36),
	scores INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS scorce_formulainfor (
	formulaid VARCHAR(36) NOT NULL PRIMARY KEY,
	ruleid VARCHAR(36),
	sources INT DEFAULT 0,
	couts INT DEFAULT 0,
	triggertype INT,
	triggerexpression INT,
	iscontinuation INT,
	isaccumulate INT,
	expression VARCHAR(200)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS scorce_specialcontrol (
	id VARCHAR(36) NOT NULL PRIMARY KEY,
	ruleid VARCHAR(36),
	type INT,
	date VARCHAR(20),
	scorce INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
