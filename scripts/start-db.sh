#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB, then creates the score database, its user and
# tables. Safe to run again. Needs root.
set -euo pipefail
cd "$(dirname "$0")/.."

prop() { sed -n "s/^$1=//p" src/main/resources/jdbc.properties; }
DB=$(prop jdbc.url | sed 's#.*/##; s#?.*##')
USER=$(prop jdbc.username)
PASS=$(prop jdbc.password)

if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start

mariadb -uroot <<SQL
CREATE DATABASE IF NOT EXISTS \`$DB\` DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$USER'@'localhost' IDENTIFIED BY '$PASS';
GRANT ALL ON \`$DB\`.* TO '$USER'@'localhost';
SQL
mariadb -uroot "$DB" < src/main/resources/schema.sql
echo "MariaDB is up: database $DB, user $USER"
