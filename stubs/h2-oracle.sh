#!/usr/bin/env bash
# Stand-in for the Oracle server, which does not run on these machines: H2 in Oracle mode
# (MODE=Oracle), started as a TCP server on localhost:9092 in the background, with
# src/main/resources/schema.sql loaded into the in-memory database "backend".
# Conn reaches it with -Ddb.url='jdbc:h2:tcp://localhost:9092/mem:backend;MODE=Oracle'
# -Ddb.user=backend -Ddb.password=backend. Stop it with: kill $(cat target/stubs/h2.pid)
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy \
    -Dartifact=com.h2database:h2:2.3.232 -DoutputDirectory=target/stubs
jar=target/stubs/h2-2.3.232.jar
java -cp "$jar" org.h2.tools.Server -tcp -tcpPort 9092 -ifNotExists > target/stubs/h2.log 2>&1 &
echo $! > target/stubs/h2.pid
for intento in $(seq 1 30); do
    if java -cp "$jar" org.h2.tools.RunScript -script src/main/resources/schema.sql -user backend -password backend \
        -url 'jdbc:h2:tcp://localhost:9092/mem:backend;MODE=Oracle;DB_CLOSE_DELAY=-1' 2>/dev/null; then
        echo "H2 (Oracle mode) running on localhost:9092 with schema.sql loaded"
        exit 0
    fi
    sleep 1
done
echo "H2 did not start; see target/stubs/h2.log" >&2
exit 1
