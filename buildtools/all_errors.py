#!/usr/bin/env python3
"""Compile-everything mode (mvn -Pall compile, run by Maven after prepare.py copied every source file):
compiles all Kotlin with kotlinc (all Java visible to it), then all Java with javac, going on past errors,
and prints the error count per folder of src/main/java. Full compiler output: TARGET/errors.txt."""
import collections, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
OUT = os.path.join(TARGET, 'classes-all')
os.makedirs(OUT, exist_ok=True)
cp = [os.path.join(TARGET, 'classes')] + open(os.path.join(TARGET, 'classpath.txt')).read().strip().split(os.pathsep)
main_classes = os.path.join(ROOT, 'target', 'classes')  # what the normal build compiled, for Java that needs Kotlin
roots = [os.path.join(TARGET, 'src-in'), os.path.join(ROOT, 'stubs'), os.path.join(TARGET, 'generated-sources/r')]
files = {'.kt': [], '.java': []}
for r in roots:
    for d, _, fs in os.walk(r):
        for f in fs:
            ext = os.path.splitext(f)[1]
            if ext in files:
                files[ext].append(os.path.join(d, f))

kcp_file = os.path.join(TARGET, 'kotlinc-classpath.txt')
if not os.path.exists(kcp_file):
    subprocess.run(['mvn', '-q', '-f', os.path.join(ROOT, 'buildtools/kotlinc/pom.xml'), 'dependency:build-classpath',
                    '-Dmdep.outputFile=' + kcp_file], check=True)
kcp = open(kcp_file).read().strip()
log = []
# M104_KT_CLASSES=DIR (buildtools/errors TAG java): skip kotlinc and compile the Java against the Kotlin classes in DIR
kt_classes = os.environ.get('M104_KT_CLASSES')
if files['.kt'] and not kt_classes:
    args = ['-d', OUT, '-cp', os.pathsep.join(cp), '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
            '-Xjvm-default=all-compatibility', '-Xnullability-annotations=@android.annotation:ignore',
            '-Xnullability-annotations=@libcore.util:ignore'] + \
        ['-Xplugin=' + os.path.join(TARGET, 'kplugins', j) for j in sorted(os.listdir(os.path.join(TARGET, 'kplugins')))] + \
        files['.kt'] + [f for f in files['.java'] if '/generated-sources/r/' not in f] + [os.path.join(TARGET, 'generated-sources/r')]
    open(os.path.join(TARGET, 'kotlinc.args'), 'w').write('\n'.join('"%s"' % a for a in args))
    p = subprocess.run(['java', '-Xmx5g', '-Xss8m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '@' + os.path.join(TARGET, 'kotlinc.args')], stdout=subprocess.PIPE, stderr=subprocess.STDOUT)
    log.append(p.stdout.decode('utf-8', 'replace'))
    if p.returncode == 0:  # keep the Kotlin classes for later Java-only runs (buildtools/errors TAG java)
        keep = '/tmp/m104-kt-classes'
        shutil.rmtree(keep + '.new', ignore_errors=True)
        shutil.copytree(OUT, keep + '.new')
        shutil.rmtree(keep, ignore_errors=True)
        os.rename(keep + '.new', keep)
open(os.path.join(TARGET, 'javac.files'), 'w').write('\n'.join('"%s"' % f for f in files['.java']))
p = subprocess.run([os.path.join(sys.argv[2], 'bin/javac') if len(sys.argv) > 2 else 'javac', '-J-Xmx4g', '--release', '17', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000',
                    '-d', OUT, '-cp', os.pathsep.join([OUT] + ([kt_classes] if kt_classes else []) + cp + [main_classes]),
                    '@' + os.path.join(TARGET, 'javac.files')], stdout=subprocess.PIPE, stderr=subprocess.STDOUT)
log.append(p.stdout.decode('utf-8', 'replace'))
text = '\n'.join(log)
open(os.path.join(TARGET, 'errors.txt'), 'w').write(text)

src = os.path.join(TARGET, 'src-in') + '/'
count = collections.Counter()
for m in re.finditer(r'^(?:e: file://)?(/[^\s:]+\.(?:kt|java)):\d+(?::\d+)?:? (?:error: )?', text, re.M):
    line_end = text.find('\n', m.end())
    path = m.group(1)
    if not (m.group(0).startswith('e: ') or 'error:' in m.group(0)):
        continue
    rel = path[len(src):] if path.startswith(src) else os.path.relpath(path, ROOT)
    count[os.path.dirname(rel)] += 1
total = sum(count.values())
print('all: %d errors (kotlin files %d, java files %d); full output in %s' % (total, len(files['.kt']), len(files['.java']), os.path.join(TARGET, 'errors.txt')))
for d, c in sorted(count.items(), key=lambda x: (-x[1], x[0])):
    print('%6d %s' % (c, d))
