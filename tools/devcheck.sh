#!/bin/bash
# Compile check that several developers can run at once in one tree (it writes only under /tmp/dev-NAME):
# aapt on the current res, then javac over every source; prints the errors of the files whose path
# matches PATTERN (all errors when none is given).   tools/devcheck.sh NAME [PATTERN]
# Needs one `mvn -B generate-sources` run before (it unpacks the libraries into target/aar).
set -e
cd "$(dirname "$0")/.."
NAME=$1; PATTERN=${2:-.}
D=/tmp/dev-$NAME; rm -rf $D; mkdir -p $D/r $D/classes
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
python3 tools/pins.py
aapt package -f -m --auto-add-overlay -J $D/r -M src/main/AndroidManifest.xml -S src/main/res \
	-S target/aar/appcompat-v7/res -S target/aar/pulltorefresh/res -I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages com.brirevan.common.library:com.qq360.im:android.support.v7.appcompat:com.handmark.pulltorefresh.library \
	|| { echo "aapt failed on the errors above (if in another developer's file, retry in a minute)"; exit 1; }
CP="$(cat target/cp.txt):$(ls target/aar/*/classes.jar | grep -v monitor | tr '\n' ':')target/aar/support-annotations.jar"
javac -nowarn -proc:none -encoding UTF-8 -d $D/classes -cp "$CP" $(find $D/r -name '*.java')
find src/main/java stubs/sdk target/aar/pulltorefresh/src -name '*.java' | grep -vE \
	'src/main/java/com/brirevan/parent/(R|R\$\w+|Manifest|Manifest\$\w+)\.java$|src/main/java/(com/brirevan/common/library|com/qq360/im)/R\$\w+\.java$|PullToRefreshWebView2' > $D/srcs.txt
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 1000000 -d $D/classes -cp "$D/classes:$CP" @$D/srcs.txt > $D/errors.txt 2>&1 || true
python3 - "$D/errors.txt" "$PATTERN" <<'PY'
import re, sys
text = open(sys.argv[1], errors='replace').read()
blocks = re.split(r'(?m)^(?=\S+\.java:\d+: error)', text)
hits = [b for b in blocks if re.match(r'\S+\.java:\d+: error', b) and re.search(sys.argv[2], b.split(':', 1)[0])]
sys.stdout.write(''.join(hits))
files = {b.split(':', 1)[0] for b in blocks if re.match(r'\S+\.java:\d+: error', b)}
print('%d errors in %d files matching %r; %d files with errors in all' % (len(hits), len({h.split(':', 1)[0] for h in hits}), sys.argv[2], len(files)))
PY
