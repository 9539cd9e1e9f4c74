#!/usr/bin/env bash
# Starts the stub server and runs the app in Robolectric from Activity_Welcome to the home screen.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8765}
mvn -q -DskipTests test-compile
java -cp target/classes stubserver.MassageServer "$port" &
server=$!
trap 'kill $server' EXIT
mvn surefire:test -Dtest=AppLauncher -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port"
