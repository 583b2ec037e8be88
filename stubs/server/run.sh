#!/usr/bin/env bash
# Starts the stand-in for the app's backend (which can't be had) alone, in the foreground, on 127.0.0.1:443:
# makes the TLS files into target/tls when missing (src/build/test-tls.sh, the host list of the pom's test-tls
# execution), compiles stubs/server with javac into target/stub-server and runs it with stubs/server/data.json.
# Needs root for port 443 (or STUB_PORT=8443). It stops on end of input (Ctrl-D) or after STUB_MINUTES (60).
# Try it: curl --resolve auth-api.example:443:127.0.0.1 --cacert target/tls/server.crt \
#   -H 'content-type: application/json' -d '{"loginType":"byMobileNumber","phone":"9876543210","password":"asha1234"}' \
#   https://auth-api.example/api/auth/phlebo/login
set -euo pipefail
cd "$(dirname "$0")/../.."
TLS=target/tls OUT=target/stub-server
GSON=${GSON:-$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar}

HOSTS=$(sed -n '/<id>test-tls<\/id>/,/<\/execution>/s|.*<argument>\([^<$]*\.example[^<]*\)</argument>.*|\1|p' pom.xml)
[ -n "$HOSTS" ] || HOSTS=$(grep -oE '^[a-z0-9.-]+\.example' ../shared/survey/hosts.txt | sort -u | tr '\n' ' ')
[ -f "$TLS/server.p12" ] || bash src/build/test-tls.sh "$TLS" 127.0.0.1 $HOSTS

[ -f "$GSON" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.9
rm -rf "$OUT" && mkdir -p "$OUT"
javac --release 11 -cp "$GSON" -d "$OUT" stubs/server/src/main/java/stubs/server/*.java

exec java -Dstub.port="${STUB_PORT:-443}" -Dstub.minutes="${STUB_MINUTES:-60}" -cp "$OUT:$GSON" \
  stubs.server.StubServer "$TLS" stubs/server/data.json
