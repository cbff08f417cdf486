#!/usr/bin/env python3
"""Turn committed R.java files into an aapt (v1) res/values/public.xml that pins every id.

  r2public.py --out RES_DIR [--aars AARS_DIR] [--stubs] [--check GEN_DIR] R.java...

--out RES_DIR   writes RES_DIR/values/public.xml (<public type= name= id=/> per R field; for
                styleables, the attrs are pinned from the int[] values)
--aars DIR      unpacked AARs (DIR/*/R.txt): names that a library defines are pinned but not stubbed
--stubs         also writes minimal stub resources for names no library defines (demo/bootstrap only;
                real resources replace them)
--check GEN     after aapt ran with -J GEN: compares every committed value with the regenerated R.java
                of the same package and exits non-zero on any difference
--v1-type-map 4=1,1=4  writes pins with the type byte mapped (aapt v1 insists on attr = 0x01); after
                aapt, `java RemapResTypes.java APK GEN 1=4,4=1` maps the APK and R.java back
--skip-types T,U  stub but do not pin those types
A type whose fields disagree on the type id (e.g. string at 0x7f11.... in one file and 0x7f12.... in
another) keeps the majority type id; the others are reported and left out (aapt v1 allows one id per type).
"""
import argparse, collections, os, re, sys

FIELD = re.compile(r'class\s+(\w+)\s*\{|int(\[\])?\s+(\w+)\s*=\s*(?:new\s+int\[\]\s*)?(\{[^}]*\}|0x[0-9a-fA-F]+|-?\d+)')

def parse_r(path):
    src = open(path, encoding='utf-8').read()
    pkg = re.search(r'^\s*package\s+([\w.]+)', src, re.M).group(1)
    cur, scalars, arrays = None, [], {}
    for m in FIELD.finditer(src):
        if m.group(1):
            cur = m.group(1); continue
        name, val = m.group(3), m.group(4)
        if m.group(2):
            arrays[name] = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|-?\d+', val)]
        else:
            scalars.append((cur, name, int(val, 0)))
    return pkg, scalars, arrays

def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--out'); ap.add_argument('--aars'); ap.add_argument('--stubs', action='store_true')
    ap.add_argument('--check'); ap.add_argument('--skip-types', default=''); ap.add_argument('--v1-type-map', default=''); ap.add_argument('rjava', nargs='+')
    a = ap.parse_args()
    files = [parse_r(f) + (f,) for f in a.rjava]

    if a.check:
        bad = 0
        for pkg, scalars, arrays, f in files:
            gen = os.path.join(a.check, *pkg.split('.'), 'R.java')
            if not os.path.exists(gen):
                print(f'MISSING {gen}'); bad += 1; continue
            _, gs, ga = parse_r(gen)
            gmap = {(t, n): v for t, n, v in gs}
            for t, n, v in scalars:
                g = gmap.get((t, n))
                if g != v:
                    bad += 1; print(f'DIFF {pkg}.R.{t}.{n}: committed {v:#x} regenerated {g if g is None else hex(g)}')
            for n, vals in arrays.items():
                if ga.get(n) != vals:
                    bad += 1; print(f'DIFF {pkg}.R.styleable.{n}: committed {vals} regenerated {ga.get(n)}')
        total = sum(len(s) + len(ar) for _, s, ar, _ in files)
        print(f'checked {total} committed values in {len(files)} R.java files: {bad} differ')
        sys.exit(1 if bad else 0)

    pins = {}  # (type, name) -> id
    for pkg, scalars, arrays, f in files:
        for t, n, v in scalars:
            if t == 'styleable':
                continue
            pins.setdefault((t, n), set()).add(v)
        # styleable: index fields name the attrs, the int[] holds their ids
        by_array = collections.defaultdict(dict)
        for t, n, v in scalars:
            if t == 'styleable':
                owners = [arr for arr in arrays if n.startswith(arr + '_')]
                if owners:  # the longest: PMFlowLayout_LayoutParams_x belongs to PMFlowLayout_LayoutParams
                    arr = max(owners, key=len)
                    by_array[arr][v] = n[len(arr) + 1:]
        for arr, idx in by_array.items():
            for i, attr in idx.items():
                aid = arrays[arr][i]
                if attr.startswith('android_'):
                    continue  # framework attr, fixed by framework-res
                pins.setdefault(('attr', attr), set()).add(aid)
    styleables = {}
    for pkg, scalars, arrays, f in files:
        for arr in arrays:
            attrs = sorted(((v, n[len(arr) + 1:]) for t, n, v in scalars if t == 'styleable' and n.startswith(arr + '_')
                            and max((a for a in arrays if n.startswith(a + '_')), key=len) == arr))
            styleables[arr] = [n for _, n in attrs]

    skip = set(filter(None, a.skip_types.split(',')))
    unpinned = {k: min(v) for k, v in pins.items() if k[0] in skip}  # stubbed, not pinned
    for k in unpinned:
        del pins[k]
    conflicts = {k: v for k, v in pins.items() if len(v) > 1}
    for k, v in conflicts.items():
        print(f'CONFLICT {k}: {[hex(x) for x in v]}', file=sys.stderr)
    pins = {k: min(v) for k, v in pins.items()}
    # one type id per type: keep the majority
    tid = collections.defaultdict(collections.Counter)
    for (t, n), v in pins.items():
        tid[t][(v >> 16) & 0xff] += 1
    dropped = []
    for (t, n), v in list(pins.items()):
        best = tid[t].most_common(1)[0][0]
        if (v >> 16) & 0xff != best:
            dropped.append((t, n, v)); del pins[(t, n)]
    for t, n, v in dropped:
        print(f'DROPPED {t}/{n} {v:#x}: type id {(v >> 16) & 0xff:#x} != majority {tid[t].most_common(1)[0][0]:#x}', file=sys.stderr)
    used = collections.defaultdict(dict)
    for (t, n), v in pins.items():
        if v in used[t].values():
            print(f'DUPLICATE id {v:#x} for {t}/{n}', file=sys.stderr)
        used[t][n] = v

    lib = set()
    style_real = {}
    if a.aars:
        for d in sorted(os.listdir(a.aars)):
            rtxt = os.path.join(a.aars, d, 'R.txt')
            if os.path.exists(rtxt):
                for line in open(rtxt):
                    p = line.split()
                    if len(p) >= 3 and p[1] != 'styleable':
                        lib.add((p[1], p[2]))
            vals = os.path.join(a.aars, d, 'res', 'values', 'values.xml')
            if os.path.exists(vals):
                for sn in re.findall(r'<style\s+name="([^"]+)"', open(vals, encoding='utf-8').read()):
                    style_real[sn.replace('.', '_')] = sn

    def real_name(t, n):
        return style_real.get(n, n) if t == 'style' else n

    # aapt v1 needs attr at type 0x01: write the pins with their type byte mapped (e.g. 4=1,1=4),
    # link, then RemapResTypes.java maps the APK and R.java back (1=4,4=1)
    tmap = {int(x, 0): int(y, 0) for x, y in (p.split('=') for p in filter(None, a.v1_type_map.split(',')))}
    if tmap:
        pins = {k: (v & 0xff00ffff) | (tmap.get((v >> 16) & 0xff, (v >> 16) & 0xff) << 16) for k, v in pins.items()}
    os.makedirs(os.path.join(a.out, 'values'), exist_ok=True)
    with open(os.path.join(a.out, 'values', 'public.xml'), 'w') as fo:
        fo.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by r2public.py from the committed R.java files -->\n<resources>\n')
        for (t, n), v in sorted(pins.items(), key=lambda kv: kv[1]):
            fo.write(f'    <public type="{t}" name="{real_name(t, n)}" id="{v:#010x}"/>\n')
        fo.write('</resources>\n')
    print(f'public.xml: {len(pins)} pinned ids ({sum(1 for k in pins if k in lib)} defined by AARs)')

    if not a.stubs:
        return
    vals = []
    xmlns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    files_by_dir = {'anim': f'<set {xmlns}/>', 'animator': f'<set {xmlns}/>',
                    'layout': f'<FrameLayout {xmlns} android:layout_width="match_parent" android:layout_height="match_parent"/>',
                    'menu': f'<menu {xmlns}/>'}
    for (t, n), v in sorted(list(pins.items()) + list(unpinned.items())):
        if (t, n) in lib and t != 'id':
            continue  # ids are stubbed anyway: aapt v1 checks public ids before layouts add their @+id
        if t in files_by_dir:
            os.makedirs(os.path.join(a.out, t), exist_ok=True)
            open(os.path.join(a.out, t, n + '.xml'), 'w').write(files_by_dir[t] + '\n')
        elif t == 'attr':
            vals.append(f'<attr name="{n}" format="reference|string|color|dimension|boolean|integer|float"/>')
        elif t == 'id':
            vals.append(f'<item type="id" name="{n}"/>')
        elif t == 'string':
            vals.append(f'<string name="{n}">{n}</string>')
        elif t == 'color':
            vals.append(f'<color name="{n}">#ff000000</color>')
        elif t == 'dimen':
            vals.append(f'<dimen name="{n}">0dp</dimen>')
        elif t == 'drawable':
            vals.append(f'<drawable name="{n}">#00000000</drawable>')
        elif t == 'array':
            vals.append(f'<array name="{n}"><item>0</item></array>')
        elif t == 'style':
            vals.append(f'<style name="{n}"/>')
        else:
            print(f'no stub for {t}/{n}', file=sys.stderr)
    for arr, attrs in styleables.items():
        items = ''.join(f'<attr name="{"android:" + x[8:] if x.startswith("android_") else x}"/>' for x in attrs)
        vals.append(f'<declare-styleable name="{arr}">{items}</declare-styleable>')
    with open(os.path.join(a.out, 'values', 'stubs.xml'), 'w') as fo:
        fo.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(f'    {x}\n' for x in vals) + '</resources>\n')
    print(f'stubs: {len(vals)} values entries + files for anim/animator/layout/menu')

main()
