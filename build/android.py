#!/usr/bin/env python3
"""The Android step of the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies the sources of src/main/java and stubs/main/java into <build>/included-src, leaving out those
   named in the excluded-sources list (the first-commit files that do not compile yet).
2. Links the resources with Debian's aapt2: the app's res, the unpacked AARs' res and the generated
   mat_* icon placeholders, against Debian's framework-res.apk, with --stable-ids made from the
   committed R classes, which it never writes. It fails when a pinned id comes out different.
3. Writes the R classes of the libraries and of com.civicplus.civicready from the linked R.txt.
"""
import argparse
import concurrent.futures
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PACKAGE = 'com.civicplus.civicready'
JAVA = os.path.join(ROOT, 'src/main/java')
COMMITTED_R = ['com/lornenex/communicator/R.java', 'com/lornenex/core/R.java',
               'com/lornenex/android/materialicons/R.java']
# Framework attributes newer than API 29 that library styleables name; Robolectric's SDK 35 has them.
NEWER_FRAMEWORK_ATTRS = {'lStar': 0x01010647}
FRAMEWORK_API = 29


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r


def filter_sources(build, excluded_list):
    """Copies src/main/java and stubs/main/java into one source folder, without the listed files
    (a line ending in / leaves out a whole folder)."""
    excluded = set()
    if os.path.exists(excluded_list):
        for line in open(excluded_list):
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.add(line)
    folders = tuple(e for e in excluded if e.endswith('/'))
    out = os.path.join(build, 'included-src')
    shutil.rmtree(out, ignore_errors=True)
    count = 0
    for root in (JAVA, os.path.join(ROOT, 'stubs/main/java')):
        for folder, _, files in os.walk(root):
            for name in files:
                src = os.path.join(folder, name)
                rel = os.path.relpath(src, ROOT)
                if rel in excluded or rel.startswith(folders):
                    continue
                dst = os.path.join(out, os.path.relpath(src, root))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
                count += 1
    print(f'android.py: {count} sources in the build, {len(excluded)} left out')


def unpack_aars(aar_root, classes):
    """Unpacks each AAR (copied by maven-dependency-plugin as library.aar) beside itself, and its classes
    (classes.jar and libs/*.jar) into the build's output folder, where both compilers and the tests find them."""
    aars = sorted(os.path.join(aar_root, d) for d in os.listdir(aar_root))
    services = {}
    for aar in aars:
        with zipfile.ZipFile(os.path.join(aar, 'library.aar')) as z:
            for entry in z.namelist():
                if entry in ('R.txt', 'AndroidManifest.xml') or entry.startswith('res/'):
                    z.extract(entry, aar)
                elif entry == 'classes.jar' or entry.startswith('libs/') and entry.endswith('.jar'):
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                        for name in jar.namelist():
                            if name.endswith('/') or re.match(r'META-INF/.*\.(SF|RSA|DSA|MF)$', name):
                                continue
                            if name.startswith('META-INF/services/'):
                                services.setdefault(name, []).append(jar.read(name))
                                continue
                            jar.extract(name, classes)
    for name, parts in services.items():
        os.makedirs(os.path.dirname(os.path.join(classes, name)), exist_ok=True)
        open(os.path.join(classes, name), 'wb').write(b'\n'.join(parts))
    return aars


def read_pins():
    pins = {}
    field = re.compile(r'public static int (\w+) = (0x[0-9a-fA-F]+|\d+);')
    for rel in COMMITTED_R:
        kind = None
        for line in open(os.path.join(JAVA, rel)):
            m = re.search(r'static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = field.search(line)
            if not m or kind == 'styleable':
                continue
            name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
            value = int(m.group(2), 0)
            if pins.get((kind, name), value) != value:
                sys.exit(f'android.py: {kind}/{name} has two ids')
            pins[(kind, name)] = value
    owners = {}
    for key, value in pins.items():
        if owners.setdefault(value, key) != key:
            sys.exit(f'android.py: id {value:#x} has two names')
    return pins


def mat_icons(build):
    """One plain placeholder vector for each committed mat_* icon (any can be asked for by name)."""
    out = os.path.join(build, 'res-icons/drawable')
    os.makedirs(out, exist_ok=True)
    text = open(os.path.join(JAVA, COMMITTED_R[2])).read()
    shape = ('<vector xmlns:android="http://schemas.android.com/apk/res/android" android:width="24dp" '
             'android:height="24dp" android:viewportWidth="24" android:viewportHeight="24">'
             '<path android:fillColor="#FF5F6368" android:pathData="M4,4h16v16h-16z"/></vector>\n')
    for name in re.findall(r'public static int (mat_\w+) =', text):
        path = os.path.join(out, name + '.xml')
        if not os.path.exists(path):
            open(path, 'w').write(shape)
    return os.path.dirname(out)


def too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return bool(m) and int(m.group(1)) > FRAMEWORK_API


def expand_macros(text, macros):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(10):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        if new == text:
            break
        text = new
    return text


def library_res(build, aar):
    """A copy of an AAR's res that API 29's framework links: macros expanded, newer folders and attrs left out."""
    src = os.path.join(aar, 'res')
    out = os.path.join(build, 'res-lib', os.path.basename(aar))
    shutil.rmtree(out, ignore_errors=True)
    folders = [f for f in os.listdir(src) if not too_new(f)]
    macros = {}
    for folder in folders:
        if folder.startswith('values'):
            for name in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, name), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for folder in folders:
        os.makedirs(os.path.join(out, folder))
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            if name.endswith('.xml'):
                text = expand_macros(open(path, encoding='utf-8').read(), macros)
                for attr in NEWER_FRAMEWORK_ATTRS:
                    text = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, '', text)
                open(os.path.join(out, folder, name), 'w', encoding='utf-8').write(text)
            else:
                shutil.copy2(path, os.path.join(out, folder, name))
    return out


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(folder, package, entries):
    lines = [f'package {package};', '', '/** Generated by build/android.py from the linked R.txt. */',
             'public final class R {']
    for kind in sorted(entries):
        lines.append(f'    public static final class {kind} {{')
        for name, (jtype, value) in sorted(entries[kind].items()):
            value = value.replace('{', '{ ').replace('}', ' }') if jtype == 'int[]' else value
            lines.append(f'        public static {jtype} {name} = {value};')
        lines.append('    }')
    lines.append('}')
    path = os.path.join(folder, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')


def add_newer_attr(styleable, name):
    """Puts a framework attr newer than API 29 back into a library styleable (array kept sorted)."""
    m = re.match(r'(\w+)_android_(\w+)$', name)
    if not m or m.group(2) not in NEWER_FRAMEWORK_ATTRS or m.group(1) not in styleable:
        return
    parent = m.group(1)
    array = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+', styleable[parent][1])]
    indices = {n: int(v) for n, (t, v) in styleable.items() if t == 'int' and n.startswith(parent + '_')}
    array.append(NEWER_FRAMEWORK_ATTRS[m.group(2)])
    indices[name] = len(array) - 1
    order = sorted(range(len(array)), key=lambda i: array[i])
    position = {old: new for new, old in enumerate(order)}
    for n, old in indices.items():
        styleable[n] = ('int', str(position[old]))
    styleable[parent] = ('int[]', '{ ' + ', '.join('0x%08x' % array[i] for i in order) + ' }')


def library_r_classes(aars, linked, out):
    for aar in aars:
        rtxt = os.path.join(aar, 'R.txt')
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        entries, missing = {}, []
        for kind, name in read_symbols(rtxt):
            if (kind, name) in linked:
                entries.setdefault(kind, {})[name] = linked[(kind, name)]
            elif kind == 'styleable':
                missing.append(name)
        for name in missing:
            add_newer_attr(entries.get('styleable', {}), name)
        write_r(out, package, entries)
    app = {}
    for (kind, name), value in linked.items():
        app.setdefault(kind, {})[name] = value
    write_r(out, PACKAGE, app)


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument('--build-dir', required=True)
    parser.add_argument('--excluded', required=True)
    parser.add_argument('--framework', required=True)
    parser.add_argument('--classes', required=True)
    args = parser.parse_args()
    build = args.build_dir
    filter_sources(build, args.excluded)

    res_out = os.path.join(build, 'res')
    os.makedirs(res_out, exist_ok=True)
    pins = read_pins()
    stable = os.path.join(res_out, 'stable-ids.txt')
    with open(stable, 'w') as f:
        for (kind, name), value in sorted(pins.items(), key=lambda kv: kv[1]):
            f.write(f'{PACKAGE}:{kind}/{name} = {value:#010x}\n')

    aars = unpack_aars(os.path.join(build, 'aar'), args.classes)
    with_res = [a for a in aars if os.path.isdir(os.path.join(a, 'res')) and os.listdir(os.path.join(a, 'res'))]
    flat = os.path.join(res_out, 'flat')
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    jobs = [(library_res(build, a), os.path.join(flat, os.path.basename(a) + '.zip')) for a in with_res]
    jobs.append((mat_icons(build), os.path.join(flat, 'zz-icons.zip')))
    jobs.append((os.path.join(ROOT, 'src/main/res'), os.path.join(flat, 'zzz-app.zip')))
    with concurrent.futures.ThreadPoolExecutor(os.cpu_count()) as pool:
        list(pool.map(lambda j: run(['aapt2', 'compile', '--dir', j[0], '-o', j[1]]), jobs))

    apk = os.path.join(res_out, 'resources.ap_')
    rtxt = os.path.join(res_out, 'R.txt')
    cmd = ['aapt2', 'link', '-o', apk, '--manifest', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-I', args.framework, '--auto-add-overlay', '--min-sdk-version', '24', '--target-sdk-version', '34',
           '--stable-ids', stable, '--output-text-symbols', rtxt, '--no-version-vectors', '--warn-manifest-validation']
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for _, zip_path in jobs:
        cmd += ['-R', zip_path]
    run(cmd)

    linked = read_symbols(rtxt)
    r_out = os.path.join(build, 'generated-sources/r')
    shutil.rmtree(r_out, ignore_errors=True)
    library_r_classes(aars, linked, r_out)
    wrong = []
    for (kind, name), value in pins.items():
        got = linked.get((kind, name.replace('.', '_')))
        if got is None or int(got[1], 16) != value:
            wrong.append(f'{kind}/{name}: pinned {value:#x}, linked {got[1] if got else "missing"}')
    if wrong:
        sys.stderr.write('\n'.join(wrong[:200]) + '\n')
        sys.exit(f'android.py: {len(wrong)} pinned ids did not come out as committed')

    print(f'android.py: linked {len(linked)} resources, {len(pins)} pinned ids as committed')


if __name__ == '__main__':
    main()
