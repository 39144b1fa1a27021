-- Rebuild (from the project root): sqlite3 src/main/res/raw/emcc_database < src/main/sqlite/emcc_database.sql  (apt package sqlite3; or python3 -c "import sqlite3; sqlite3.connect('src/main/res/raw/emcc_database').executescript(open('src/main/sqlite/emcc_database.sql').read())"; delete the old file first)
CREATE TABLE emcc_province_code (PROVINCE_ID TEXT PRIMARY KEY, PROVINCE_NAME TEXT NOT NULL);
CREATE TABLE emcc_city_code (CITY_ID TEXT PRIMARY KEY, CITY_NAME TEXT NOT NULL, PROVINCE_ID TEXT NOT NULL);
CREATE TABLE emcc_district_code (DISTRICT_ID TEXT PRIMARY KEY, DISTRICT_NAME TEXT NOT NULL, CITY_ID TEXT NOT NULL);

INSERT INTO emcc_province_code VALUES ('110000', '北京市'), ('320000', '江苏省'), ('330000', '浙江省'), ('440000', '广东省');

INSERT INTO emcc_city_code VALUES
	('110100', '市辖区', '110000'), ('110200', '县', '110000'),
	('320100', '南京市', '320000'), ('320500', '苏州市', '320000'),
	('330100', '杭州市', '330000'), ('330200', '宁波市', '330000'),
	('440100', '广州市', '440000'), ('440300', '深圳市', '440000'), ('440400', '珠海市', '440000');

INSERT INTO emcc_district_code VALUES
	('110101', '东城区', '110100'), ('110102', '西城区', '110100'), ('110105', '朝阳区', '110100'),
	('110228', '密云县', '110200'), ('110229', '延庆县', '110200'),
	('320102', '玄武区', '320100'), ('320104', '秦淮区', '320100'), ('320106', '鼓楼区', '320100'),
	('320505', '虎丘区', '320500'), ('320506', '吴中区', '320500'), ('320508', '姑苏区', '320500'),
	('330102', '上城区', '330100'), ('330106', '西湖区', '330100'), ('330108', '滨江区', '330100'),
	('330203', '海曙区', '330200'), ('330205', '江北区', '330200'), ('330206', '北仑区', '330200'),
	('440104', '越秀区', '440100'), ('440105', '海珠区', '440100'), ('440106', '天河区', '440100'),
	('440303', '罗湖区', '440300'), ('440304', '福田区', '440300'), ('440305', '南山区', '440300'),
	('440402', '香洲区', '440400'), ('440403', '斗门区', '440400'), ('440404', '金湾区', '440400');
