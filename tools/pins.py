#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml.

The first commit's hand-written R files (kept out of the build) are the record of every resource
number. Each resource that ships (in src/main/res or a library's res given to aapt) and that the
record or a literal number in the code names is pinned at that number. ids.xml declares every id
the record or the code names, but the enum and flag names of a library's attrs, which aapt makes ids of.
Run from the project's root after a build has unpacked the libraries: python3 tools/pins.py
"""
import glob, os, re

RECORD = ['src/main/java/com/brirevan/parent/R.java', 'src/main/java/com/brirevan/parent/R$id.java',
          'src/main/java/com/brirevan/common/library/R$integer.java']
# Literal numbers in the code that no R file names: the name each one ships under.
LITERALS = {
    'anim': {'push_left_in': 0x7f040011, 'push_left_out': 0x7f040012, 'push_right_in': 0x7f040013,
             'push_right_out': 0x7f040014},
    'color': {'gray': 0x7f0a0042, 'transparent': 0x7f0a00a4, 'green': 0x7f0a00a8},
    'drawable': {'member_more': 0x7f020059, 'msg_chat_group_icon': 0x7f02008e, 'delete_btn_selector': 0x7f0200b6,
                 'ic_launcher': 0x7f020145, 'close_btn': 0x7f02017a, 'albums_private': 0x7f02017d,
                 'albums_public': 0x7f02017f, 'role_avatar_yeye': 0x7f020187, 'role_avatar_nainai': 0x7f020188,
                 'role_avatar_waigong': 0x7f020189, 'role_avatar_waipo': 0x7f02018a, 'role_avatar_ayi': 0x7f02018b,
                 'role_avatar_shushu': 0x7f02018c, 'grow_grid_item': 0x7f020193},
}
LIBRARY_RES = ['target/aar/appcompat-v7/res', 'target/aar/pulltorefresh/res']
OWN_RES = 'src/main/res'


def record():
    pins = {}
    for path in RECORD:
        text = open(path, encoding='utf-8').read()
        single = re.search(r'class R\$(\w+)', text)
        cur = single.group(1) if single else None
        for line in text.splitlines():
            m = re.search(r'static final class (\w+)', line)
            if m:
                cur = m.group(1)
            m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)', line)
            if m:
                pins.setdefault(cur, {})[m.group(1)] = int(m.group(2), 0)
    for t, names in LITERALS.items():
        pins.setdefault(t, {}).update(names)
    return pins


def defined(res_dirs, skip=(), enums_only=False):
    found = {}
    for res in res_dirs:
        for path in glob.glob(res + '/*/*'):
            if path in skip:
                continue
            folder = os.path.basename(os.path.dirname(path)).split('-')[0]
            name = os.path.basename(path).split('.')[0]
            text = open(path, encoding='utf-8', errors='replace').read() if path.endswith('.xml') else ''
            if not enums_only:
                for i in re.findall(r'@\+id/(\w+)', text):
                    found.setdefault('id', set()).add(i)
            if folder != 'values' and not enums_only:
                found.setdefault(folder, set()).add(name)
                continue
            for tag, n in re.findall(r'<(string-array|integer-array|array|plurals|\w+)\s+name="([\w.]+)"', text):
                if tag in ('item',) or (enums_only and tag not in ('enum', 'flag')):
                    continue
                t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable',
                     'enum': 'id', 'flag': 'id'}.get(tag, tag)
                found.setdefault(t, set()).add(n.replace('.', '_'))
            if enums_only:
                continue
            for t, n in re.findall(r'<item\s+type="(\w+)"\s+name="(\w+)"', text):
                found.setdefault(t, set()).add(n)
            for t, n in re.findall(r'<item\s+name="(\w+)"\s+type="(\w+)"', text):
                found.setdefault(n, set()).add(t)
    return found


def main():
    pins = record()
    code_ids = set()
    for path in glob.glob('src/main/java/**/*.java', recursive=True):
        if re.search(r'/R(\$\w+)?\.java$', path):
            continue
        code_ids |= set(re.findall(r'\bR\.id\.(\w+)', open(path, encoding='utf-8').read()))
    ids_xml = OWN_RES + '/values/ids.xml'
    public_xml = OWN_RES + '/values/public.xml'
    lib = defined(LIBRARY_RES, enums_only=True)
    ids = sorted((set(pins['id']) | code_ids) - lib.get('id', set()), key=str.lower)
    with open(ids_xml + '.tmp%d' % os.getpid(), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/pins.py -->\n<resources>\n')
        f.writelines('    <item type="id" name="%s"/>\n' % i for i in ids)
        f.write('</resources>\n')
    os.replace(ids_xml + '.tmp%d' % os.getpid(), ids_xml)
    ships = defined(LIBRARY_RES + [OWN_RES], skip=(public_xml,))
    with open(public_xml + '.tmp%d' % os.getpid(), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/pins.py -->\n<resources>\n')
        for t in sorted(pins):
            for name, value in sorted(pins[t].items(), key=lambda kv: kv[1]):
                if name in ships.get(t, ()):
                    f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, name, value))
        f.write('</resources>\n')
    os.replace(public_xml + '.tmp%d' % os.getpid(), public_xml)


if __name__ == '__main__':
    main()
