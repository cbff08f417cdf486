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
                sys.stdout.write(log[-4000:])
                sys.exit('build failed without a file error')
        for p, e in errs.items():
            out[p] = 'does not compile yet: ' + e
        write_list(out)
    sys.exit('did not settle')


main()
