#!/usr/bin/env python3
"""Moves into build/out-of-build.txt every file that does not compile yet, and out of it every
file that compiles once the others are in: compiles (mvn compile of build/app), takes the files
that kotlinc or javac reports, lists them with their first error, and compiles again until the
build is clean. Run from the repository root after a change that brings classes in:
  python3 build/scripts/settle-build.py [--retry [FOLDER...]]   (--retry: first put every listed
  file back in, or those under the given folders of src/main/java, but for the "always out" ones,
  to see which compile now)
"""
import re, subprocess, sys, os

LIST = 'build/out-of-build.txt'
SEL = 'build/app/target/selected-src/'
KT = re.compile(r'^\[ERROR\] file://.*?' + re.escape(SEL) + r'(\S+?\.(?:kt|java)):(\d+):\d+ (.*)$')
JV = re.compile(r'^\[ERROR\] .*?' + re.escape(SEL) + r'(\S+?\.java):\[(\d+),\d+\] (.*)$')


def read_list():
    out = {}
    for line in open(LIST):
        line = line.rstrip('\n')
        if line and not line.startswith('#'):
            p, _, r = line.partition('\t')
            out[p] = r
    return out


def write_list(out):
    head = [l for l in open(LIST) if l.startswith('#')]
    with open(LIST, 'w') as f:
        f.writelines(head)
        for p in sorted(out):
            f.write(f'{p}\t{out[p]}\n')


def compile_once():
    r = subprocess.run([os.environ.get('MVN', 'mvn'), '-B', '-o', 'compile', '-pl', 'build/app'], capture_output=True, text=True,
                       env=dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx6g')))
    errs = {}
    for line in r.stdout.splitlines():
        if line.startswith('[ERROR] Failed to execute goal'):
            break
        m = KT.match(line) or JV.match(line)
        if m:
            errs.setdefault(m.group(1), f'{m.group(1).rsplit("/", 1)[-1]}:{m.group(2)}: {m.group(3)[:200]}')
    return r.returncode, errs, r.stdout


def java_supertype_errors():
    """kotlinc reads Java files for their declarations only: a Java class whose supertype is missing
    can crash its backend without an error that names a file. javac alone over the Java files finds
    them: those whose extends/implements names a class that no Kotlin file declares."""
    cp = 'build/app/target/settle-cp.txt'
    subprocess.run([os.environ.get('MVN', 'mvn'), '-B', '-o', '-q', 'dependency:build-classpath', '-pl', 'build/app',
                    '-Dmdep.outputFile=' + os.path.abspath(cp)], capture_output=True)
    jars = ':'.join(p for p in open(cp).read().strip().split(':') if not p.endswith('.aar'))
    roots = [SEL, 'stubs/sdk/', 'build/app/target/generated-sources/aapt/']
    files = [os.path.join(d, f) for r in roots for d, _, fs in os.walk(r) for f in fs if f.endswith('.java')]
    kt = set()  # package.Name of every class a Kotlin file in the build declares
    for r in roots:
        for d, _, fs in os.walk(r):
            for f in fs:
                if f.endswith('.kt'):
                    text = open(os.path.join(d, f), errors='ignore').read()
                    pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
                    kt |= {(pkg.group(1) + '.' if pkg else '') + n for n in re.findall(r'(?:class|interface|object)\s+(\w+)', text)}
    with open('build/app/target/settle-java.txt', 'w') as f:
        f.write('\n'.join(files))
    log = subprocess.run(['javac', '-J-Xmx3g', '-proc:none', '-Xmaxerrs', '100000', '-nowarn', '-encoding', 'UTF-8',
                          '--release', '17', '-cp', jars, '-d', 'build/app/target/settle-javac', '-implicit:none',
                          '@build/app/target/settle-java.txt'], capture_output=True, text=True).stderr.split('\n')
    errs = {}
    for i, line in enumerate(log):
        m = re.match(r'.*?' + re.escape(SEL) + r'(\S+?\.java):(\d+): error: (.*)', line)
        if not m or i + 1 >= len(log) or not re.search(r'\b(extends|implements)\b', log[i + 1]):
            continue
        sym = next((x.group(1) for x in (re.match(r'\s+symbol:\s+class (\w+)', l) for l in log[i + 2:i + 6]) if x), None)
        text = open(SEL + m.group(1), errors='ignore').read()
        pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
        seen = [i_ for i_ in re.findall(r'^import\s+([\w.]+)\.(\w+|\*);', text, re.M) if i_[1] in (sym, '*')]
        if sym is None or not {re.sub(r'(\.[A-Z]\w*)+$', '', p) + '.' + sym for p, _ in seen + [(pkg.group(1) if pkg else '', '')]} & kt:
            errs.setdefault(m.group(1), f'{m.group(1).rsplit("/", 1)[-1]}:{m.group(2)}: {m.group(3)[:150]}' + (f' {sym}' if sym else ''))
    return errs


def main():
    out = read_list()
    if '--retry' in sys.argv:
        folders = tuple(sys.argv[sys.argv.index('--retry') + 1:])
        out = {p: r for p, r in out.items() if r.startswith('always out') or (folders and not p.startswith(folders))}
        write_list(out)
    for round_ in range(1, 60):
        rc, errs, log = compile_once()
        print(f'round {round_}: exit {rc}, {len(errs)} files with errors, {len(out)} out', flush=True)
        if rc == 0:
            return
        if not errs:
            rc, errs, log = compile_once()  # a compiler crash (e.g. out of memory) may pass on a second try
            if rc == 0:
                return
            if not errs:
                errs = java_supertype_errors()
                print(f'  kotlinc failed without naming a file; javac finds {len(errs)} Java files with a missing supertype', flush=True)
            if not errs:
                sys.stdout.write(log[-4000:])
                sys.exit('build failed without a file error')
        for p, e in errs.items():
            out[p] = 'does not compile yet: ' + e
        write_list(out)
    sys.exit('did not settle')


main()
