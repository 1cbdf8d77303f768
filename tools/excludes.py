#!/usr/bin/env python3
"""Finds the files of src/main/java that do not compile yet and writes them as compiler excludes in
pom.xml, between the BEGIN/END markers, so the rest builds. Run after `mvn generate-sources`:
python3 tools/excludes.py   (class path from `mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt`)
"""
import os, re, subprocess, sys

ROOTS = ['src/main/java', 'stubs/sdk', 'target/aar/pulltorefresh/src']
ALWAYS = re.compile(r'src/main/java/com/brirevan/parent/(R|R\$\w+|Manifest|Manifest\$\w+)\.java$|'
                    r'src/main/java/(com/brirevan/common/library|com/qq360/im)/R\$\w+\.java$|PullToRefreshWebView2\.java$')


def sources():
    out = []
    for root in ROOTS:
        for d, _, fs in os.walk(root):
            out += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    return [s for s in out if not ALWAYS.search(s)]


def main():
    if not os.path.exists('target/cp.txt'):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'], check=True)
    cp = open('target/cp.txt').read().strip() + ':target/classes'
    todo, out = sources(), []
    while True:
        with open('target/srcs.txt', 'w') as f:
            f.write('\n'.join(todo))
        r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000',
                            '-d', 'target/excludes-check', '-cp', cp, '@target/srcs.txt'], capture_output=True, text=True)
        bad = set(re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M))
        if r.returncode == 0 or not bad:
            if r.returncode:
                sys.exit(r.stderr[-3000:])
            break
        out += sorted(bad)
        todo = [s for s in todo if s not in bad]
        print('%d left out so far' % len(out), file=sys.stderr)
    rel = sorted(s.split('src/main/java/', 1)[1] for s in out if s.startswith('src/main/java/'))
    other = [s for s in out if not s.startswith('src/main/java/')]
    if other:
        print('not compiling outside src/main/java:\n  ' + '\n  '.join(other), file=sys.stderr)
    pom = open('pom.xml', encoding='utf-8').read()
    block = ''.join('            <exclude>%s</exclude>\n' % s.replace('$$', '*') for s in rel)  # Maven reads $$ as $
    pom = re.sub(r'(<!-- BEGIN not yet compiling -->\n).*?[ \t]*(<!-- END)', lambda m: m.group(1) + block + '            ' + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w', encoding='utf-8').write(pom)
    print('%d files left out, %d compile' % (len(rel), len(todo)))


if __name__ == '__main__':
    main()
