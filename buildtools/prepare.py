#!/usr/bin/env python3
"""Build step before compiling (run by Maven in generate-sources): prepare.py TARGET_DIR ALL

1. Unzips each AAR's classes.jar and libs/*.jar onto the class path (TARGET/classes; test-only AARs into
   TARGET/test-classes), since Maven puts no AAR on a class path. The support-library AARs named in JETIFY are
   first rewritten onto AndroidX by Google's jetifier (buildtools/jetify/Jetify.java) into TARGET/aar-jetified.
2. Copies each library's res/ into TARGET/lib-res, rewritten into syntax Debian's aapt (v1, API 29) reads.
3. Copies src/main/java less what out-of-build.txt names into TARGET/src-in (ALL=true: everything), and
   src/test/java likewise into TARGET/test-in.
4. Runs aapt once over the app's res and every library's res: R classes of the app's packages and of each
   library package (constant ids), and the resource apk that Robolectric loads; writes the app's BuildConfig and
   com/android/tools/test_config.properties for Robolectric.
"""
import fnmatch, hashlib, os, re, shutil, sqlite3, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
ALL = len(sys.argv) > 2 and sys.argv[2] == 'true'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.m104', 'unnamed', 'com.privitra.modules.viewpattern']
MAX_API = 29
JETIFY = ['vlayout-']  # AARs built on the old support library (file name prefixes)
EXTRA_ATTRS = set()


def unzip_jars(aar, dest, stamp_dir):
    stamp = os.path.join(stamp_dir, os.path.basename(aar))
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as jf, zipfile.ZipFile(jf) as jar:
                    for entry in jar.infolist():
                        n = entry.filename
                        if entry.is_dir() or n.endswith(('module-info.class', '.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
                            continue
                        out = os.path.join(dest, n)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(jar.read(entry))
    os.makedirs(stamp_dir, exist_ok=True)
    open(stamp, 'w').close()


def extract_aar(aar):
    out = os.path.join(TARGET, 'aar-x', os.path.basename(aar)[:-4])
    done = os.path.join(out, '.done')
    if not (os.path.exists(done) and os.path.getmtime(done) >= os.path.getmtime(aar)):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith(('res/', 'assets/')) or n in ('AndroidManifest.xml', 'R.txt'):
                    z.extract(n, out)
        open(done, 'w').close()
    return out


def jetify(aar):
    """The AAR rewritten onto AndroidX by Google's jetifier (classes, manifest, resources), made once per AAR."""
    out_dir = os.path.join(TARGET, 'aar-jetified')
    out = os.path.join(out_dir, os.path.basename(aar))
    if os.path.exists(out) and os.path.getmtime(out) >= os.path.getmtime(aar):
        return out
    cp_file = os.path.join(TARGET, 'jetify-classpath.txt')
    if not os.path.exists(cp_file):
        subprocess.run(['mvn', '-q', '-f', os.path.join(ROOT, 'buildtools/jetify/pom.xml'), 'dependency:build-classpath',
                        '-Dmdep.outputFile=' + cp_file], check=True)
    tmp = os.path.join(out_dir, 'tmp')
    shutil.rmtree(tmp, ignore_errors=True)
    os.makedirs(tmp)
    subprocess.run(['java', '-cp', open(cp_file).read().strip(), os.path.join(ROOT, 'buildtools/jetify/Jetify.java'),
                    aar, os.path.join(tmp, os.path.basename(aar))], check=True)
    os.replace(os.path.join(tmp, os.path.basename(aar)), out)
    os.rmdir(tmp)
    return out


def aars():
    main = sorted(os.path.join(TARGET, 'aar/main', f) for f in os.listdir(os.path.join(TARGET, 'aar/main')))
    main = [jetify(a) if os.path.basename(a).startswith(tuple(JETIFY)) else a for a in main]
    names = {os.path.basename(a) for a in main}
    test_dir = os.path.join(TARGET, 'aar/test')
    test = sorted(os.path.join(test_dir, f) for f in os.listdir(test_dir) if f not in names) if os.path.isdir(test_dir) else []
    return main, test


# ---------------------------------------------------------------- library resources for aapt v1
def framework_attrs():
    cache = os.path.join(TARGET, 'framework-attrs.txt')
    if not os.path.exists(cache):
        dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], stdout=subprocess.PIPE,
                              stderr=subprocess.DEVNULL).stdout.decode()
        names = sorted(set(re.findall(r'android:attr/(\w+):', dump)))
        open(cache, 'w').write('\n'.join(names))
    return set(open(cache).read().split())


def folder_api(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, attrs, aliases, styleable_attrs):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<overlayable[\s\S]*?</overlayable>', '', text)
    text = re.sub(r'<staging-public-group[\s\S]*?</staging-public-group>', '', text)
    text = re.sub(r'<staging-public-group-final[\s\S]*?</staging-public-group-final>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # items of styles that set framework attributes the API-29 framework lacks
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in attrs else '', text)

    def styleable(m):
        name, body = m.group(1), m.group(2)
        own = set(re.findall(r'<attr name="(\w+)"', body))

        def attr(a):
            an = a.group(1)
            if an in attrs:
                return '<attr name="android:%s"/>' % an
            # unknown framework attribute: keep an index for its R field through the app attr of the same name
            aliases.append((name, an))
            if an in own:
                return ''
            styleable_attrs.add(an)
            return '<attr name="%s"/>' % an
        body = re.sub(r'<attr (?:format="[^"]*" )?name="android:(\w+)"(?: format="[^"]*")?\s*/>', attr, body)
        body = re.sub(r'<attr name="android:(\w+)"[^/>]*>[\s\S]*?</attr>', attr, body)
        return '<declare-styleable name="%s">%s</declare-styleable>' % (name, body)
    text = re.sub(r'<declare-styleable name="(\w+)">([\s\S]*?)</declare-styleable>', styleable, text)
    for k, v in macros.items():
        text = text.replace('@macro/' + k, v)
    return text, macros


def rewrite_xml(text, attrs, macros):
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in attrs else '', text)
    text = re.sub(r'"@id/', '"@+id/', text)
    for k, v in macros.items():
        text = text.replace('@macro/' + k, v)
    return text


def library_res(extracted, attrs):
    """Rewrites one library's res into TARGET/lib-res; returns (res dir or None, package, has R entries)."""
    manifest = open(os.path.join(extracted, 'AndroidManifest.xml'), encoding='utf-8').read() \
        if os.path.exists(os.path.join(extracted, 'AndroidManifest.xml')) else ''
    m = re.search(r'package="([^"]+)"', manifest)
    package = m.group(1) if m else None
    rtxt = os.path.join(extracted, 'R.txt')
    has_r = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
    src = os.path.join(extracted, 'res')
    if not os.path.isdir(src) or not os.listdir(src):
        return None, package, has_r, []
    out = os.path.join(TARGET, 'lib-res', os.path.basename(extracted), 'res')
    shutil.rmtree(out, ignore_errors=True)
    aliases, extra_attrs, macros = [], set(), {}
    folders = sorted(os.listdir(src))
    for folder in folders:  # values first: macros are defined there
        if folder_api(folder) > MAX_API or not folder.startswith('values'):
            continue
        for f in os.listdir(os.path.join(src, folder)):
            text = open(os.path.join(src, folder, f), encoding='utf-8').read()
            text, mac = rewrite_values(text, attrs, aliases, extra_attrs)
            macros.update(mac)
            os.makedirs(os.path.join(out, folder), exist_ok=True)
            open(os.path.join(out, folder, f), 'w', encoding='utf-8').write(text)
    for folder in folders:
        if folder_api(folder) > MAX_API or folder.startswith('values'):
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            p = os.path.join(src, folder, f)
            if f.endswith('.xml'):
                text = rewrite_xml(open(p, encoding='utf-8').read(), attrs, macros)
                open(os.path.join(out, folder, f), 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(p, os.path.join(out, folder, f))
    EXTRA_ATTRS.update(extra_attrs)
    return out, package, has_r, aliases


# ---------------------------------------------------------------- sources
def out_rules(all_mode=False):
    # in the compile-everything mode only the lines whose reason begins "left out by design" still count
    rules = []
    path = os.path.join(ROOT, 'out-of-build.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line, _, reason = line.partition('#')
            line = line.strip()
            if not line or (all_mode and not reason.strip().startswith('left out by design')):
                continue
            include = line.startswith('+')
            pattern = line.lstrip('+- ').strip().rstrip('/')
            rules.append((include, glob_re(pattern)))
    return rules


def glob_re(pattern):
    # "*" stays inside one folder, "**" crosses folders; a folder names the files directly in it
    rx = re.escape(pattern).replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
    return re.compile('(%s)(/[^/]+)?$' % rx)


def is_out(rel, rules):
    out = False
    for include, pattern in rules:
        if pattern.match(rel):
            out = not include
    return out


def sync_sources(src, dest):
    rules = out_rules(ALL)
    wanted = set()
    for d, _, files in os.walk(src):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            rel = os.path.relpath(os.path.join(d, f), src)
            if not is_out(rel, rules):
                wanted.add(rel)
    for d, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    for rel in wanted:
        s, t = os.path.join(src, rel), os.path.join(dest, rel)
        if not os.path.exists(t) or os.path.getmtime(t) < os.path.getmtime(s) or os.path.getsize(t) != os.path.getsize(s):
            os.makedirs(os.path.dirname(t), exist_ok=True)
            shutil.copy2(s, t)
    return len(wanted)


# ---------------------------------------------------------------- generated assets
def build_assets():
    """Writes TARGET/generated-assets/databases/m104db (the prepopulated database PrepopulatedDatabase copies
    from the assets) by running src/main/assets-src/m104db.sql into a fresh SQLite file; returns the folder."""
    out = os.path.join(TARGET, 'generated-assets')
    sql = os.path.join(ROOT, 'src/main/assets-src/m104db.sql')
    db = os.path.join(out, 'databases', 'm104db')
    if not os.path.exists(db) or os.path.getmtime(db) < os.path.getmtime(sql):
        os.makedirs(os.path.dirname(db), exist_ok=True)
        if os.path.exists(db + '.tmp'):
            os.remove(db + '.tmp')
        con = sqlite3.connect(db + '.tmp')
        con.executescript(open(sql, encoding='utf-8').read())
        con.commit()
        con.close()
        os.replace(db + '.tmp', db)
    return out


# ---------------------------------------------------------------- aapt
def run_aapt(libs):
    rdir = os.path.join(TARGET, 'generated-sources/r')
    apk = os.path.join(TARGET, 'resources.ap_')
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    extra = list(APP_PACKAGES)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-J', rdir + '.tmp', '-F', apk]
    res = os.environ.get('M104_RES_DIR', os.path.join(ROOT, 'src/main/res'))
    if os.path.isdir(res):
        cmd += ['-S', res]
    for out, package, has_r, _ in libs:
        if out:
            cmd += ['-S', out]
        if package and has_r and package not in extra and package != 'com.m104.presentation':
            extra.append(package)
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-A', build_assets()]
    for a in aars()[0]:  # the libraries' assets, as Android's build merges them
        if os.path.isdir(os.path.join(extract_aar(a), 'assets')):
            cmd += ['-A', os.path.join(extract_aar(a), 'assets')]
    cmd += ['--extra-packages', ':'.join(extra)]
    shutil.rmtree(rdir + '.tmp', ignore_errors=True)
    os.makedirs(rdir + '.tmp')
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT)
    if p.returncode != 0:
        sys.stdout.write(p.stdout.decode('utf-8', 'replace')[-20000:])
        sys.exit('prepare: aapt failed')
    aliases = [a for lib in libs for a in lib[3]]
    # strip aapt's javadoc; add R fields for framework attributes the API-29 framework lacks
    for d, _, files in os.walk(rdir + '.tmp'):
        for f in files:
            p = os.path.join(d, f)
            text = open(p, encoding='utf-8').read()
            text = re.sub(r'/\*\*[\s\S]*?\*/\s*', '', text)
            add = []
            for styleable, attr in aliases:
                field = '%s_android_%s' % (styleable, attr)
                if re.search(r'\bint %s_%s\s*=' % (styleable, attr), text) and ('int %s=' % field) not in text.replace(' ', ''):
                    add.append('        public static final int %s = styleable.%s_%s;\n' % (field, styleable, attr))
            if add:
                text = re.sub(r'(public static final class styleable \{\n)', lambda m: m.group(1) + ''.join(sorted(set(add))), text)
            open(p, 'w', encoding='utf-8').write(text)
    # replace R only when it changed, so that an unchanged build keeps its timestamps
    changed = False
    for d, _, files in os.walk(rdir + '.tmp'):
        for f in files:
            s = os.path.join(d, f)
            t = os.path.join(rdir, os.path.relpath(s, rdir + '.tmp'))
            if not os.path.exists(t) or open(t, 'rb').read() != open(s, 'rb').read():
                os.makedirs(os.path.dirname(t), exist_ok=True)
                shutil.copy(s, t)
                changed = True
    shutil.rmtree(rdir + '.tmp')
    if changed:
        # javac copies R's ids into each class that reads them, and java-compile sees R.java (already compiled by
        # compile-r) as up to date: drop its incremental state so that every Java class is compiled again
        for status in ('compile/java-compile', 'testCompile/java-test-compile'):
            shutil.rmtree(os.path.join(TARGET, 'maven-status/maven-compiler-plugin', status), ignore_errors=True)
    # the build's own constants, as Android's build writes them for the manifest package
    bc = os.path.join(rdir, 'com/m104/presentation/BuildConfig.java')
    text = ('package com.m104.presentation;\n\npublic final class BuildConfig {\n'
            '    public static final boolean DEBUG = false;\n'
            '    public static final boolean SHOW_DEBUG_DIALOGS = false;\n}\n')
    if not os.path.exists(bc) or open(bc).read() != text:
        open(bc, 'w').write(text)
    tc = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(tc, exist_ok=True)
    open(os.path.join(tc, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.m104.presentation\n' % (manifest, apk))


def main():
    main_aars, test_aars = aars()
    for a in main_aars:
        unzip_jars(a, os.path.join(TARGET, 'classes'), os.path.join(TARGET, 'classes/.aars'))
    for a in test_aars:
        unzip_jars(a, os.path.join(TARGET, 'test-classes'), os.path.join(TARGET, 'test-classes/.aars'))
    attrs = framework_attrs()
    libs = [library_res(extract_aar(a), attrs) for a in main_aars]
    if EXTRA_ATTRS:  # private attrs standing for framework attrs that no library defines itself
        defined = set()
        for out, *_ in libs:
            for d, _, files in os.walk(out or '/nonexistent'):
                for f in files:
                    if '/values' in d:
                        text = open(os.path.join(d, f), encoding='utf-8').read()
                        defined |= set(re.findall(r'<attr\s(?=[^>]*format=)[^>]*name="(\w+)"', text))
                        defined |= set(re.findall(r'<attr name="(\w+)"[^>/]*>\s*<(?:enum|flag)', text))
        missing = sorted(EXTRA_ATTRS - defined)
        compat = os.path.join(TARGET, 'lib-res', 'zz-framework-compat', 'res')
        os.makedirs(os.path.join(compat, 'values'), exist_ok=True)
        open(os.path.join(compat, 'values', 'attrs.xml'), 'w').write(
            '<resources>\n' + ''.join('  <attr name="%s" format="reference|string|color|float|dimension|integer|boolean"/>\n' % a for a in missing) + '</resources>\n')
        libs.append((compat, None, False, []))
    n = sync_sources(os.path.join(ROOT, 'src/main/java'), os.path.join(TARGET, 'src-in'))
    # a test stands in its subject's package, so the same list keeps out the tests of what is out
    sync_sources(os.path.join(ROOT, 'src/test/java'), os.path.join(TARGET, 'test-in'))
    print('prepare: %d source files in the build%s' % (n, ' (all)' if ALL else ''))
    run_aapt(libs)


if __name__ == '__main__':
    main()
