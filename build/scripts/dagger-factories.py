#!/usr/bin/env python3
"""Writes the Dagger factories that the generated components call and that are missing, in the
shape Dagger generates: Foo_Factory from the @Inject constructor of Foo, Module_[Companion_]BarFactory
from the @Provides method bar of Module. Only those whose class and whose com.dravador types are
declared in files that the build holds (not in build/out-of-build.txt) are written, so each one
compiles; run it again after more classes come in. Run from the repository root:
  python3 build/scripts/dagger-factories.py
"""
import os, re, sys, json, textwrap

os.chdir('src/main/java')


def index():
    decl = {}
    for d, _, fs in os.walk('.'):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                p = os.path.join(d, f)[2:]
                t = open(p, errors='ignore').read()
                m = re.search(r'^package\s+([\w.]+)', t, re.M)
                pkg = m.group(1) if m else ''
                for n in re.findall(r'^\s*(?:[\w@()".,\s]*?\s)?(?:class|interface|object)\s+(\w+)', t, re.M):
                    decl.setdefault(pkg + '.' + n, p)
    return decl


def missing_factories(decl):
    need = set()
    pat = re.compile(r'\b(\w+(?:_Factory|Factory))\b')
    for d, _, fs in os.walk('.'):
        for f in fs:
            if not f.endswith(('.kt', '.java')):
                continue
            t = open(os.path.join(d, f), errors='ignore').read()
            m = re.search(r'^package\s+([\w.]+)', t, re.M)
            pkg = m.group(1) if m else ''
            imps = {i.split('.')[-1]: i for i in re.findall(r'^import\s+([\w.]+)', t, re.M)}
            for n in set(pat.findall(t)):
                if n.endswith('_Factory') or re.search(r'_\w+Factory$', n):
                    fq = imps.get(n, pkg + '.' + n)
                    if fq not in decl:
                        need.add(fq)
    return sorted(need)


decl = index()
need = missing_factories(decl)
OUT = {l.split('\t')[0] for l in open('../../../build/out-of-build.txt') if not l.startswith('#')}
live = {k for k, v in decl.items() if v not in OUT}

KT = {'Int': 'Integer', 'Long': 'Long', 'Boolean': 'Boolean', 'Float': 'Float', 'Double': 'Double', 'Short': 'Short',
      'Byte': 'Byte', 'Char': 'Character', 'String': 'String', 'Any': 'Object', 'Unit': 'kotlin.Unit', 'CharSequence': 'CharSequence',
      'List': 'java.util.List', 'MutableList': 'java.util.List', 'Set': 'java.util.Set', 'MutableSet': 'java.util.Set',
      'Map': 'java.util.Map', 'MutableMap': 'java.util.Map', 'Collection': 'java.util.Collection', 'Number': 'Number',
      'Throwable': 'Throwable', 'Comparable': 'Comparable', 'Iterable': 'Iterable', 'Pair': 'kotlin.Pair', 'Enum': 'Enum'}
PRIM = {'Integer': 'int', 'Long': 'long', 'Boolean': 'boolean', 'Float': 'float', 'Double': 'double'}
UNRES = set()
TARGET = {}
TGT = [None]
JAVALANG = {'String', 'Object', 'Integer', 'Long', 'Boolean', 'Class', 'Void', 'Runnable', 'Float', 'Double', 'Number', 'Enum'}


def balanced(t, i):
    """t[i] == '(' ; returns index after the matching ')'."""
    depth = 0
    for j in range(i, len(t)):
        c = t[j]
        if c in '(<[{': depth += 1
        elif c in ')>]}':
            if c == '>' and t[j-1] == '-': continue
            depth -= 1
            if depth == 0: return j + 1
    return len(t)


def split_top(s):
    out, depth, cur = [], 0, ''
    i = 0
    while i < len(s):
        c = s[i]
        if c in '(<[{': depth += 1
        elif c in ')]}': depth -= 1
        elif c == '>' and not (i > 0 and s[i-1] == '-'): depth -= 1
        if c == ',' and depth == 0:
            out.append(cur); cur = ''
        else:
            cur += c
        i += 1
    if cur.strip(): out.append(cur)
    return [x.strip() for x in out if x.strip()]


def strip_comments(t):
    t = re.sub(r'/\*.*?\*/', ' ', t, flags=re.S)
    return re.sub(r'//[^\n]*', '', t)


class Ctx:
    def __init__(self, path):
        self.text = open(path, errors='ignore').read()
        self.pkg = re.search(r'^package\s+([\w.]+)', self.text, re.M).group(1)
        self.imports = {}
        self.stars = []
        for imp in re.findall(r'^import\s+([\w.]+(?:\.\*)?)(?:\s+as\s+(\w+))?', self.text, re.M):
            if imp[0].endswith('.*'): self.stars.append(imp[0][:-2])
            else: self.imports[imp[1] or imp[0].rsplit('.', 1)[1]] = imp[0]
        self.java = path.endswith('.java')

    def resolve(self, name):
        head, _, rest = name.partition('.')
        if head in self.imports: base = self.imports[head]
        elif not self.java and head in KT: base = KT[head]
        elif self.pkg + '.' + head in decl: base = self.pkg + '.' + head
        else:
            base = None
            for s in self.stars:
                if s + '.' + head in decl: base = s + '.' + head
            if base is None:
                if head in JAVALANG: base = head
                elif '.' in name and name[0].islower(): return name  # already qualified
                else: base = head; UNRES.add(head)
        return base + ('.' + rest if rest else '')


def kt_type(ctx, s):
    s = s.strip()
    s = re.sub(r'@\w+(\([^)]*\))?\s*', '', s)
    if s.endswith('?'): s = s[:-1]
    if s.startswith('('):
        m = re.match(r'\((.*)\)\s*->\s*(.*)$', s)
        if m and balanced(s, 0) == len(s) - len(s[balanced(s, 0):]):
            args = split_top(m.group(1)) if m.group(1).strip() else []
            return 'kotlin.jvm.functions.Function%d<%s>' % (len(args), ', '.join([kt_type(ctx, a) for a in args] + [kt_type(ctx, m.group(2)) if m.group(2).strip() != 'Unit' else 'kotlin.Unit']))
    m = re.match(r'([\w.]+)\s*(?:<(.*)>)?$', s)
    if not m: print('  bad type', s, file=sys.stderr); return s
    base, args = m.group(1), m.group(2)
    if base == 'Array' and args: return kt_type(ctx, args) + '[]'
    jb = ctx.resolve(base)
    if args:
        parts = []
        for a in split_top(args):
            a = a.strip()
            if a == '*': parts.append('?')
            elif a.startswith('out '): parts.append('? extends ' + kt_type(ctx, a[4:]))
            elif a.startswith('in '): parts.append('? super ' + kt_type(ctx, a[3:]))
            else: parts.append(kt_type(ctx, a))
        return jb + '<' + ', '.join(parts) + '>'
    return jb


def java_type(ctx, s):
    s = re.sub(r'@[\w.]+(\([^)]*\))?\s*', '', s).strip()
    def rep(m):
        w = m.group(0)
        if w in ('extends', 'super', 'int', 'long', 'boolean', 'float', 'double', 'byte', 'char', 'short'): return w
        return ctx.resolve(w)
    return re.sub(r'\b[A-Z][\w.]*', rep, s)


def kt_params(ctx, s):
    res = []
    for p in split_top(s):
        p = re.sub(r'@[\w:.]+(\((?:[^()]|\([^)]*\))*\))?\s*', '', p)
        p = re.sub(r'\b(private|protected|internal|public|override|open|val|var|vararg|crossinline|noinline)\s+', '', p).strip()
        p = p.split('=')[0].strip() if '=' in p and '->' not in p.split('=')[0] else p
        name, _, typ = p.partition(':')
        res.append((name.strip(), kt_type(ctx, typ)))
    return res


def java_params(ctx, s):
    res = []
    for p in split_top(s):
        p = re.sub(r'@[\w.]+(\([^)]*\))?\s*', '', p).replace('final ', '').strip()
        typ, name = p.rsplit(None, 1)
        res.append((name, java_type(ctx, typ)))
    return res


def ctor_of(cls_fq):
    path = decl[cls_fq]
    ctx = Ctx(path)
    t = strip_comments(ctx.text)
    name = cls_fq.rsplit('.', 1)[1]
    if ctx.java:
        m = re.search(r'@Inject\s+(?:public\s+|protected\s+)?' + name + r'\s*\(', t)
        if not m:
            return ctx, []
        i = m.end() - 1
        return ctx, java_params(ctx, t[i + 1:balanced(t, i) - 1])
    m = re.search(r'\b(?:class|object)\s+' + name + r'\b(\s*<[^>]*>)?', t)
    if not m: raise Exception('no class ' + name)
    rest = t[m.end():]
    m2 = re.match(r'\s*(?:@\w+\s*)*(?:(?:private|internal|public|protected)\s+)?(?:@\w+\s*)*(?:constructor\s*)?\(', rest)
    if m2:
        i = m.end() + m2.end() - 1
        return ctx, kt_params(ctx, t[i + 1:balanced(t, i) - 1])
    m3 = re.search(r'@Inject\s+constructor\s*\(', rest)
    if m3:
        i = m.end() + m3.end() - 1
        return ctx, kt_params(ctx, t[i + 1:balanced(t, i) - 1])
    return ctx, []


def provides_of(mod_fq, meth):
    path = decl[mod_fq]
    ctx = Ctx(path)
    t = strip_comments(ctx.text)
    mname = mod_fq.rsplit('.', 1)[1]
    m = re.search(r'\bfun\s+(?:<[^>]*>\s*)?' + meth + r'\s*\(', t)
    if not m: raise Exception('no fun %s in %s' % (meth, mod_fq))
    i = m.end() - 1
    j = balanced(t, i)
    params = kt_params(ctx, t[i + 1:j - 1]) if not ctx.java else java_params(ctx, t[i + 1:j - 1])
    rm = re.match(r'\s*:\s*([\w.<>,\s*?()\-]+?)\s*(=|\{|\n\s*(?:@|fun|val|\}|//))', t[j:])
    if not rm:
        rm = re.match(r'\s*=\s*([A-Z][\w.]*)\s*[(<]', t[j:])
        if not rm: raise Exception('no return type for ' + meth)
    ret = kt_type(ctx, rm.group(1))
    kind = 'object' if re.search(r'\bobject\s+' + mname + r'\b', t) else ('companion' if 'companion object' in t else 'class')
    return ctx, params, ret, kind


class Imports:
    def __init__(self, pkg):
        self.pkg, self.byname = pkg, {}

    def use(self, fq):
        def one(m):
            q = m.group(0)
            if '.' not in q: return q
            parts = q.split('.')
            # first capitalised part is the top-level class
            k = next((i for i, x in enumerate(parts) if x[:1].isupper()), len(parts) - 1)
            top = '.'.join(parts[:k + 1]); simple = parts[k]
            if top.startswith('java.lang.') and top.count('.') == 2: return '.'.join(parts[k:])
            if self.byname.get(simple, top) != top: return q
            self.byname[simple] = top
            return '.'.join(parts[k:])
        return re.sub(r'\b[a-z][\w]*(?:\.[\w]+)+', one, fq)

    def block(self):
        groups = {}
        for s, top in self.byname.items():
            if top.rsplit('.', 1)[0] == self.pkg: continue
            groups.setdefault(top.split('.')[0], []).append(top)
        out = []
        for g in sorted(groups):
            out.append('\n'.join('import %s;' % x for x in sorted(groups[g])))
        return '\n\n'.join(out)


def box(t):
    return t


def unbox(t):
    return PRIM.get(t, t)


def lazy_or_provider(typ):
    if typ.startswith('dagger.Lazy<'): return 'lazy', typ[len('dagger.Lazy<'):-1]
    if typ.startswith('javax.inject.Provider<'): return 'provider', typ[len('javax.inject.Provider<'):-1]
    return 'plain', typ


def write(fq, target_simple, ret_fq, params, call, comment, module_field=None):
    pkg, cname = fq.rsplit('.', 1)
    imp = Imports(pkg)
    imp.use('dagger.internal.Factory')
    R = imp.use(ret_fq)
    fields, cargs, getargs, niargs, niparams = [], [], [], [], []
    for name, typ in params:
        kind, inner = lazy_or_provider(typ)
        pn = name + 'Provider'
        ptype = 'Provider<%s>' % imp.use(inner)
        imp.use('javax.inject.Provider')
        fields.append((ptype, pn))
        if kind == 'lazy':
            imp.use('dagger.internal.DoubleCheck'); getargs.append('DoubleCheck.lazy(%s)' % pn)
            niparams.append('%s %s' % (imp.use('dagger.Lazy') + '<' + imp.use(inner) + '>', name))
        elif kind == 'provider':
            getargs.append(pn); niparams.append('%s %s' % (ptype, name))
        else:
            getargs.append(pn + '.get()'); niparams.append('%s %s' % (unbox(imp.use(typ)), name))
        niargs.append(name)
    allf = ([(imp.use(module_field), 'module')] if module_field else []) + fields
    L = []
    L.append('/*\n' + '\n'.join(' * ' + x for x in textwrap.wrap(comment, 96)) + '\n */')
    L.append('package %s;\n' % pkg)
    body = []
    body.append('public final class %s implements Factory<%s> {' % (cname, R))
    if not allf:
        body.append('  @Override\n  public %s get() {\n    return %s();\n  }\n' % (R, call[0]))
        body.append('  public static %s create() {\n    return InstanceHolder.INSTANCE;\n  }\n' % cname)
        body.append('  public static %s %s() {\n    return %s;\n  }\n' % (R, call[0], call[1]([])))
        body.append('  private static final class InstanceHolder {\n    private static final %s INSTANCE = new %s();\n  }\n}' % (cname, cname))
    else:
        for t_, n in allf:
            body.append('  private final %s %s;\n' % (t_, n))
        sig = ', '.join('%s %s' % x for x in allf)
        body.append('  public %s(%s) {\n%s  }\n' % (cname, sig, ''.join('    this.%s = %s;\n' % (n, n) for _, n in allf)))
        ga = (['module'] if module_field else []) + getargs
        body.append('  @Override\n  public %s get() {\n    return %s(%s);\n  }\n' % (R, call[0], ', '.join(ga)))
        body.append('  public static %s create(%s) {\n    return new %s(%s);\n  }\n' % (cname, sig, cname, ', '.join(n for _, n in allf)))
        nip = ([('%s instance' % imp.use(module_field))] if module_field else []) + niparams
        body.append('  public static %s %s(%s) {\n    return %s;\n  }\n}' % (R, call[0], ', '.join(nip), call[1](niargs)))
    blk = imp.block()
    out = L[0] + '\n' + L[1] + '\n' + (blk + '\n\n' if blk else '') + '\n'.join(body) + '\n'
    path = fq.replace('.', '/') + '.java'
    open(path, 'w').write(out)
    TARGET[path] = TGT[0]
    return path


def main():
    done = []
    for fq in need:
        pkg, n = fq.rsplit('.', 1)
        if os.path.exists(fq.replace('.', '/') + '.java'): continue
        try:
            if n.endswith('_Factory') and not n.endswith('_AssistedFactory'):
                tgt = pkg + '.' + n[:-8]
                if tgt not in decl: continue
                ctx, params = ctor_of(tgt); TGT[0] = tgt
                simple = tgt.rsplit('.', 1)[1]
                deps = ', '.join(p[0] for p in params)
                comment = ('Dagger factory for %s: get() builds a new one from %s on every call.' % (simple, 'the current values of its providers' if params else 'its no-argument constructor'))
                p = write(fq, simple, tgt, params, ('newInstance', lambda a, s=simple: 'new %s(%s)' % (s, ', '.join(a))), comment)
            else:
                m = re.match(r'(\w+?)_(Companion_)?(\w+)Factory$', n)
                if not m or n.endswith('_AssistedFactory'): continue
                mod = pkg + '.' + m.group(1)
                if mod not in decl: continue
                meth = m.group(3)[0].lower() + m.group(3)[1:]
                ctx, params, ret, kind = provides_of(mod, meth); TGT[0] = mod
                ms = m.group(1)
                recv = {'object': ms + '.INSTANCE', 'companion': ms + '.Companion', 'class': 'instance'}[kind]
                comment = 'Dagger factory for %s.%s: get() calls the @Provides method with the current values of its providers and never hands out null.' % (ms, meth)
                def call(a, recv=recv, meth=meth):
                    return 'Preconditions.checkNotNullFromProvides(%s.%s(%s))' % (recv, meth, ', '.join(a))
                p = write(fq, ms, ret, params, (meth, call), comment, module_field=(mod if kind == 'class' else None))
                t = open(p).read()
                if 'import dagger.internal.Preconditions;' not in t:
                    t = t.replace('import dagger.internal.Factory;', 'import dagger.internal.Factory;\nimport dagger.internal.Preconditions;')
                    open(p, 'w').write(t)
            done.append(p)
        except Exception as e:
            print('FAIL', fq, e, file=sys.stderr)
    kept = []
    for p in done:
        t = open(p).read()
        bad = [i for i in re.findall(r'^import (com\.dravador\.[\w.]+);', t, re.M) if i not in live]
        tgt = TARGET[p]
        if tgt not in live: bad.append(tgt)
        pkgc = re.search(r'^package ([\w.]+);', t, re.M).group(1)
        bad += [w for w in set(re.findall(r'\b([A-Z]\w+)\b', t)) if w in UNRES]
        if bad:
            os.remove(p); print('DROP', p, bad, file=sys.stderr)
        else:
            kept.append(p)
    done = kept
    print(len(done), 'written')
    for p in done:
        print(p)


main()
