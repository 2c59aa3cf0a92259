#!/usr/bin/env python3
"""Dev-time: finds the largest set of sources that compiles. Starting from the files given on
the waiting list (or none with --all), it compiles, puts every file that the compilers report an
error in on the list, and repeats until the build compiles; then writes build-tools/waiting.txt.
usage: build-tools/settle.py [--all] [--keep FILE]   (--keep: paths that stay on the list)"""
import os, re, shutil, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(BASE, 'build-tools', 'waiting.txt')
SRCS = [os.path.join(BASE, 'src', 'main', 'java'), os.path.join(BASE, 'stubs', 'java')]
ERR = re.compile(r'staged-src/main/(\S+?\.(?:kt|java))(?::|\[| )')


def sources():
    out = set()
    for src in SRCS:
        for root, _, files in os.walk(src):
            for f in files:
                if f.endswith(('.kt', '.java')):
                    out.add(os.path.relpath(os.path.join(root, f), src))
    return out


def main(args):
    allsrc = sources()
    keep = set()
    if '--keep' in args:
        keep = {l.strip() for l in open(args[args.index('--keep') + 1]) if l.strip()}
    waiting = set() if '--all' in args else {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')}
    waiting = (waiting | keep) & allsrc
    tmp = LIST + '.try'
    for round_ in range(1, 200):
        open(tmp, 'w').write(''.join(p + '\n' for p in sorted(waiting)))
        shutil.rmtree(os.path.join(BASE, 'target', 'classes'), ignore_errors=True)  # no stale classes
        r = subprocess.run(['mvn', '-B', '-q', '-o', 'compile', f'-Dwaiting.list={tmp}'], cwd=BASE,
                           capture_output=True, text=True)
        log = r.stdout + r.stderr
        bad = {m.group(1) for line in log.splitlines() if line.startswith('[ERROR]') or ': error:' in line
               for m in [ERR.search(line)] if m} & allsrc
        print(f'round {round_}: {len(allsrc) - len(waiting)} in, {len(bad)} failing', flush=True)
        if r.returncode == 0:
            break
        if not bad:
            sys.exit('build failed without a file to blame:\n' + log[-3000:])
        waiting |= bad
    os.remove(tmp)
    open(LIST, 'w').write(''.join(p + '\n' for p in sorted(waiting)))
    print(f'{len(allsrc) - len(waiting)} of {len(allsrc)} files in the build')


if __name__ == '__main__':
    main(sys.argv[1:])
