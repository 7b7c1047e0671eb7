#!/usr/bin/env python3
"""Resource step of the Maven build (run by exec-maven-plugin in generate-sources, from the project root).

1. Reads the AAR list from pom.xml (maven-dependency-plugin execution "copy-aars", which has just copied
   them to target/aars, and to target/aars-test for the test ones).
2. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes),
   META-INF/*.kotlin_module included.
3. Copies each AAR's res/ to target/aar-res/<artifactId>/res, rewritten for the Debian build tools and
   the API 29 framework-res.apk, and compiles it (aapt2 compile) to target/aar-res/<artifactId>.zip:
   - <id name="x"/> becomes <item name="x" type="id"/>;
   - <macro> definitions are dropped and each @macro/x reference replaced by its value;
   - <dimen name="x">30%</dimen> becomes <item type="dimen" name="x">30%</item>;
   - format= is dropped from <attr name="android:..." format=.../> (redeclared framework attrs);
   - <attr name="android:lStar"/> (API 31) is taken out of styleables and put back into the generated R
     classes with its real id 0x01010647 (indices renumbered);
   - every @+id of the library is also declared in values/;
   - resource folders for API levels above 29 (material's color-v31, values-v31, values-v34) are left out.
4. Links src/main/res over the libraries (aapt2 link; the manifest given to it leaves out android:
   attributes unknown to API 29, such as dataExtractionRules) into target/resources.ap_ (read by
   Robolectric, see src/test/resources/com/android/tools/test_config.properties) and writes the R classes
   of every library package whose R.txt is not empty to target/generated-sources/r, each keeping only
   the fields its R.txt names, without javadoc. aapt's R.java for the app package is deleted: the app's R
   is hand-kept in src/main/java, its numbers pinned by src/main/res/values/public.xml, and it is checked
   here against the linked table (the build fails on any difference).
   aapt2, not aapt: aapt v1 aborts ("First type is not attr!") unless attr is the package's first type,
   and the app's R has anim at 0x7f01 and attr at 0x7f03. Both come with Debian's aapt package.

Incremental: steps 2-3 rerun when the AAR set or this script changes, step 4 when any of its inputs do.
"""
import hashlib
import io
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, 'target')
MANIFEST = 'src/main/AndroidManifest.xml'
RES = 'src/main/res'
ASSETS = 'src/main/assets'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
R_DIR = os.path.join(TARGET, 'generated-sources', 'r')
AAR_RES = os.path.join(TARGET, 'aar-res')
APK = os.path.join(TARGET, 'resources.ap_')
APP_PACKAGE = 'com.dravorio.game.box.game'
APP_R = os.path.join('src/main/java', *APP_PACKAGE.split('.'), 'R.java')
MAX_API = 29  # framework-res.apk from Debian's android-framework-res
LSTAR_ID = 0x01010647
POM_NS = {'m': 'http://maven.apache.org/POM/4.0.0'}


def log(msg):
    print('[resources] ' + msg, flush=True)


def fail(msg):
    print('[resources] ERROR: ' + msg, file=sys.stderr, flush=True)
    sys.exit(1)


# ---------------------------------------------------------------- the AAR list, from pom.xml

def read_aars():
    """[(artifactId, path of the copied .aar, is_test)] in pom order (dependents first)."""
    pom = ET.parse('pom.xml').getroot()
    props = {'project.build.directory': TARGET, 'project.basedir': ROOT, 'basedir': ROOT}
    props_el = pom.find('m:properties', POM_NS)
    for p in (list(props_el) if props_el is not None else []):
        props[p.tag.split('}')[1]] = (p.text or '').strip()

    def subst(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    for ex in pom.iterfind('.//m:plugin/m:executions/m:execution', POM_NS):
        if (ex.findtext('m:id', namespaces=POM_NS) or '').strip() != 'copy-aars':
            continue
        conf = ex.find('m:configuration', POM_NS)
        default_out = subst(conf.findtext('m:outputDirectory', namespaces=POM_NS).strip())
        aars = []
        for item in conf.iterfind('m:artifactItems/m:artifactItem', POM_NS):
            art = subst(item.findtext('m:artifactId', namespaces=POM_NS).strip())
            ver = subst(item.findtext('m:version', namespaces=POM_NS).strip())
            out = subst((item.findtext('m:outputDirectory', namespaces=POM_NS) or default_out).strip())
            path = os.path.join(out, '%s-%s.aar' % (art, ver))
            if not os.path.isfile(path):
                fail('%s not found: run through Maven (the copy-aars execution fetches it)' % path)
            aars.append((art, path, os.path.abspath(out) != os.path.abspath(default_out)))
        return aars
    fail('no copy-aars execution in pom.xml')


# ---------------------------------------------------------------- stamps

def digest(parts):
    h = hashlib.sha256()
    for p in parts:
        h.update(str(p).encode())
        h.update(b'\0')
    return h.hexdigest()


def file_sig(path):
    st = os.stat(path)
    return '%s:%d:%d' % (path, st.st_size, st.st_mtime_ns)


def tree_sigs(top):
    sigs = []
    if os.path.isdir(top):
        for d, dirs, files in os.walk(top):
            dirs.sort()
            for f in sorted(files):
                sigs.append(file_sig(os.path.join(d, f)))
    return sigs


def read(path):
    try:
        with open(path) as f:
            return f.read()
    except OSError:
        return None


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)


# ---------------------------------------------------------------- step 2: classes

def unpack_classes(aars, is_test):
    out_dir = os.path.join(TARGET, 'test-classes' if is_test else 'classes')
    stamp_file = os.path.join(out_dir, '.aar-classes.stamp')
    list_file = os.path.join(out_dir, '.aar-classes.files')
    chosen = [a for a in aars if a[2] == is_test]
    stamp = digest([file_sig(p) for _, p, _ in chosen] + [file_sig(__file__)])
    if read(stamp_file) == stamp:
        return
    for old in (read(list_file) or '').splitlines():  # files of a previous AAR set
        try:
            os.remove(os.path.join(out_dir, old))
        except OSError:
            pass
    written = []
    for art, path, _ in chosen:
        with zipfile.ZipFile(path) as aar:
            jars = [n for n in aar.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]
            for jar_name in jars:
                with aar.open(jar_name) as raw, zipfile.ZipFile(_seekable(raw)) as jar:
                    for e in jar.infolist():
                        n = e.filename
                        if e.is_dir() or n == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class'):
                            continue
                        dest = os.path.join(out_dir, n)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with jar.open(e) as src, open(dest, 'wb') as dst:
                            shutil.copyfileobj(src, dst)
                        written.append(n)
    write(list_file, '\n'.join(written) + '\n')
    write(stamp_file, stamp)
    log('unpacked classes of %d AARs into %s' % (len(chosen), os.path.relpath(out_dir)))


def _seekable(raw):
    return io.BytesIO(raw.read())


# ---------------------------------------------------------------- step 3: library res

VERSION_QUALIFIER = re.compile(r'-v(\d+)(?:-|$)')
STYLEABLE = re.compile(r'<declare-styleable\s+name="([^"]+)"\s*>(.*?)</declare-styleable>', re.S)


def rewrite_res(aars):
    """Copies, rewrites and compiles each AAR's res.
    Returns [(artifactId, res dir, package, R.txt symbols, compiled res .zip)], dependents first."""
    stamp_file = os.path.join(AAR_RES, '.stamp')
    info_file = os.path.join(AAR_RES, '.libs')
    main = [a for a in aars if not a[2]]
    stamp = digest([file_sig(p) for _, p, _ in main] + [file_sig(__file__)])
    if read(stamp_file) == stamp and read(info_file) is not None:
        libs = []
        for line in read(info_file).splitlines():
            art, res, pkg, flat = line.split('\t')
            libs.append((art, res or None, pkg, read_symbols(os.path.join(AAR_RES, art, 'R.txt')), flat or None))
        return libs
    shutil.rmtree(AAR_RES, ignore_errors=True)
    os.makedirs(AAR_RES)

    # Unpack res/, R.txt and the manifest of each AAR; collect material's macros.
    macros = {}
    for art, path, _ in main:
        dest = os.path.join(AAR_RES, art)
        with zipfile.ZipFile(path) as aar:
            for e in aar.infolist():
                n = e.filename
                if e.is_dir() or not (n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml')):
                    continue
                if n.startswith('res/'):
                    m = VERSION_QUALIFIER.search(n.split('/')[1])
                    if m and int(m.group(1)) > MAX_API:
                        continue
                target = os.path.join(dest, n)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with aar.open(e) as src, open(target, 'wb') as dst:
                    shutil.copyfileobj(src, dst)
        for f in values_files(os.path.join(dest, 'res')):
            for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', read(f), re.S):
                macros[name] = value.strip()

    def macro_value(name, depth=0):
        v = macros[name]
        m = re.fullmatch(r'@macro/(\S+)', v)
        return macro_value(m.group(1), depth + 1) if m and depth < 10 else v

    lstar_styleables = set()
    libs = []
    for art, path, _ in main:
        dest = os.path.join(AAR_RES, art)
        res = os.path.join(dest, 'res')
        pkg = re.search(r'package="([^"]+)"', read(os.path.join(dest, 'AndroidManifest.xml'))).group(1)
        declared_ids, plus_ids = set(), set()
        for d, _, files in os.walk(res):
            for fn in files:
                f = os.path.join(d, fn)
                if not fn.endswith('.xml'):
                    continue
                text = orig = read(f)
                if macros:
                    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macro_value(m.group(1)), text)
                if os.path.basename(d).startswith('values'):
                    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
                    text = re.sub(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)', r'<item name="\1" type="id"/>', text)
                    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
                    text = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)

                    def drop_lstar(m):
                        body = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', '', m.group(2))
                        if body != m.group(2):
                            lstar_styleables.add(m.group(1))
                        return m.group(0).replace(m.group(2), body)
                    text = STYLEABLE.sub(drop_lstar, text)
                    if os.path.basename(d) == 'values':
                        declared_ids.update(re.findall(r'<item\s+name="([^"]+)"\s+type="id"', text))
                        declared_ids.update(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', text))
                plus_ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))
                if text != orig:
                    write(f, text)
        missing = sorted(plus_ids - declared_ids)
        if missing:
            write(os.path.join(res, 'values', 'build_declared_ids.xml'),
                  '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                  ''.join('    <item name="%s" type="id"/>\n' % i for i in missing) + '</resources>\n')
        flat = None
        if os.path.isdir(res) and any(os.scandir(res)):
            flat = os.path.join(AAR_RES, art + '.zip')
            aapt2(['compile', '--legacy', '--dir', res, '-o', flat])
        else:
            res = None
        libs.append((art, res, pkg, read_symbols(os.path.join(dest, 'R.txt')), flat))
    if lstar_styleables - {'ColorStateListItem'}:
        log('android:lStar also taken out of: %s' % ', '.join(sorted(lstar_styleables)))
    write(os.path.join(AAR_RES, '.lstar'), '\n'.join(sorted(lstar_styleables)))
    write(info_file, ''.join('%s\t%s\t%s\t%s\n' % (a, r or '', p, f or '') for a, r, p, _, f in libs))
    write(stamp_file, stamp)
    log('rewrote res of %d AARs into %s' % (len(main), os.path.relpath(AAR_RES)))
    return libs


def values_files(res):
    if not os.path.isdir(res):
        return []
    return [os.path.join(res, d, f) for d in sorted(os.listdir(res)) if d.startswith('values')
            for f in sorted(os.listdir(os.path.join(res, d))) if f.endswith('.xml')]


def read_symbols(rtxt):
    """{(type, name)} listed in an AAR's R.txt."""
    syms = set()
    for line in (read(rtxt) or '').splitlines():
        parts = line.split()
        if len(parts) >= 3:
            syms.add((parts[1], parts[2]))
    return syms


# ---------------------------------------------------------------- step 4: aapt and the R classes

FIELD = re.compile(r'^\s*public static final int(\[\])? (\w+)\s*=', re.M)


def run_aapt(libs):
    stamp_file = os.path.join(TARGET, 'resources.stamp')
    inputs = [read(os.path.join(AAR_RES, '.stamp')), file_sig(__file__), file_sig(MANIFEST)]
    inputs += tree_sigs(RES) + tree_sigs(ASSETS) + ([file_sig(APP_R)] if os.path.exists(APP_R) else [])
    stamp = digest(inputs)
    if read(stamp_file) == stamp and os.path.isfile(APK) and os.path.isdir(R_DIR):
        log('resources up to date')
        return
    if os.path.exists(stamp_file):
        os.remove(stamp_file)
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    work = os.path.join(TARGET, 'aapt')
    os.makedirs(work, exist_ok=True)
    # Overlays: the last one given wins, so the deepest library comes first and the app last.
    overlays = [flat for _, _, _, _, flat in reversed(libs) if flat]
    if os.path.isdir(RES):
        app_flat = os.path.join(work, 'app.zip')
        aapt2(['compile', '--legacy', '--dir', RES, '-o', app_flat])
        overlays.append(app_flat)
    extra = list(dict.fromkeys(pkg for _, _, pkg, syms, _ in libs if syms))
    cmd = ['link', '-o', APK, '-I', FRAMEWORK, '--manifest', api29_manifest(), '--auto-add-overlay',
           '--java', R_DIR, '--extra-packages', ':'.join(extra)]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    for flat in overlays:
        cmd += ['-R', flat]
    log('aapt2 link (%d library res sets, R classes for %d packages)' % (len(overlays) - os.path.isdir(RES), len(extra)))
    aapt2(cmd)

    lstar = set((read(os.path.join(AAR_RES, '.lstar')) or '').split())
    app_r = os.path.join(R_DIR, *APP_PACKAGE.split('.'), 'R.java')
    app_text = fix_lstar(strip_javadoc(read(app_r)), lstar)
    os.remove(app_r)
    symbols = {}
    for _, _, pkg, syms, _ in libs:
        symbols.setdefault(pkg, set()).update(syms)
    for pkg in extra:
        path = os.path.join(R_DIR, *pkg.split('.'), 'R.java')
        text = fix_lstar(strip_javadoc(read(path)), lstar)
        write(path, keep_fields(text, symbols[pkg]))
    check_app_r(app_text)
    write(stamp_file, stamp)
    log('wrote %s and the R classes of %d packages in %s' % (os.path.relpath(APK), len(extra), os.path.relpath(R_DIR)))


def aapt2(args):
    if shutil.which('aapt2') is None:
        fail('aapt2 not found: apt-get install -y aapt android-framework-res')
    proc = subprocess.run(['aapt2'] + args, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    sys.stdout.write(proc.stdout)
    if proc.returncode != 0:
        fail('aapt2 %s failed (exit %d); command:\n  aapt2 %s' % (args[0], proc.returncode, ' '.join(args)))


def api29_manifest():
    """The manifest without android: attributes that framework-res.apk (API 29) lacks, such as
    android:dataExtractionRules (API 31): aapt v1 rejects them, Robolectric does not need them."""
    if not os.path.isfile(FRAMEWORK):
        fail('%s not found: apt-get install -y aapt android-framework-res' % FRAMEWORK)
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], stdout=subprocess.PIPE, text=True).stdout
    known = set(re.findall(r' spec resource 0x0101\w+ android:attr/(\w+)', dump))
    text = read(MANIFEST)
    dropped = sorted(set(a for a in re.findall(r'\sandroid:(\w+)\s*=', text) if a not in known))
    for a in dropped:
        text = re.sub(r'\s+android:%s\s*=\s*"[^"]*"' % a, '', text)
    if dropped:
        log('manifest for aapt: left out android:%s (newer than API %d)' % (', android:'.join(dropped), MAX_API))
    path = os.path.join(TARGET, 'aapt', 'AndroidManifest.xml')
    write(path, text)
    return path


def strip_javadoc(text):
    return re.sub(r'[ \t]*/\*\*.*?\*/[ \t]*\n', '', text, flags=re.S)


def parse_array(body):
    return [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', body)]


def fix_lstar(text, styleables):
    """Puts android:lStar (taken out before aapt2) back into the given styleables with its real id."""
    for name in styleables:
        m = re.search(r'(public static final int\[\] %s\s*=\s*\{)([^}]*)(\};)' % re.escape(name), text)
        if not m:
            continue
        old = parse_array(m.group(2))
        new = sorted(old + [LSTAR_ID])
        text = text[:m.start(2)] + '\n      ' + ', '.join('0x%08x' % v for v in new) + '\n    ' + text[m.end(2):]

        def renumber(f):
            return '%s%d;' % (f.group(1), new.index(old[int(f.group(2))]))
        text = re.sub(r'(public static final int %s_\w+\s*=\s*)(\d+);' % re.escape(name), renumber, text)
        i = text.index('public static final int %s_' % name)
        text = text[:i] + 'public static final int %s_android_lStar=%d;\n    ' % (name, new.index(LSTAR_ID)) + text[i:]
    return text


def keep_fields(text, symbols):
    """Keeps only the fields a library's R.txt names (its classes were compiled against those)."""
    out, cls = [], None
    lines = text.split('\n')
    i = 0
    while i < len(lines):
        line = lines[i]
        m = re.match(r'\s*public static final class (\w+) \{', line)
        if m:
            cls = m.group(1)
        f = FIELD.match(line)
        if f and cls:
            stmt = [line]
            while not stmt[-1].rstrip().endswith(';'):
                i += 1
                stmt.append(lines[i])
            if (cls, f.group(2)) in symbols:
                out.extend(stmt)
        else:
            out.append(line)
        i += 1
    return '\n'.join(out)


def r_values(text):
    """{(class, field): value} of an R source: ints and int arrays."""
    vals, cls = {}, None
    for m in re.finditer(r'class (?:R\$)?(\w+)\s*\{|public static (?:final )?int(\[\])? (\w+)\s*=\s*([^;]*);', text):
        if m.group(1):
            cls = m.group(1)
        elif m.group(2):
            vals[(cls, m.group(3))] = tuple(parse_array(m.group(4))) or tuple(int(v) for v in re.findall(r'-?\d+', m.group(4)))
        else:
            v = m.group(4).strip()
            vals[(cls, m.group(3))] = int(v, 16) if v.startswith('0x') else int(v)
    return vals


def check_app_r(aapt_text):
    """The hand-kept app R must carry the numbers aapt gave (public.xml pins them)."""
    hand = read(APP_R)
    if hand is None:
        log('warning: %s not found, app R not checked' % APP_R)
        return
    aapt_vals = r_values(aapt_text)
    bad = []
    for (cls, name), v in sorted(r_values(hand).items()):
        got = aapt_vals.get((cls, name))
        if got is None:
            bad.append('R.%s.%s: no such resource in the compiled table' % (cls, name))
        elif got != v:
            show = (lambda x: '{%s}' % ', '.join(hex(i) for i in x)) if isinstance(v, tuple) else hex
            bad.append('R.%s.%s = %s but aapt gave %s' % (cls, name, show(v), show(got)))
    if bad:
        fail('the app R (%s) disagrees with the resources (pin them in %s/values/public.xml):\n  %s'
             % (APP_R, RES, '\n  '.join(bad)))


def main():
    os.makedirs(TARGET, exist_ok=True)
    aars = read_aars()
    unpack_classes(aars, is_test=False)
    unpack_classes(aars, is_test=True)
    libs = rewrite_res(aars)
    run_aapt(libs)


if __name__ == '__main__':
    main()
