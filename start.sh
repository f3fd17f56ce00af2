#!/usr/bin/env bash
# The start: builds the plugin from this checkout into server/plugins and runs the stand-in
# server's console in server/ (the README lists its lines), with the profile stand-in beside it.
set -e
cd "$(dirname "$0")"
mvn -B -q -Dstyle.color=never -f stubs/pom.xml install
mvn -B -q -Dstyle.color=never package -DskipTests
cp target/Core.jar server/plugins/
cd server
java -cp "../target/server-lib/*" standin.ProfileService 8765 &
trap 'kill $!' EXIT
java -cp "../target/server-lib/*" org.bukkit.craftbukkit.Main
