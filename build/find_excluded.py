#!/usr/bin/env python3
"""Finds the files that don't compile yet and writes them into build/excluded.txt, below the marker line.

Loop: kotlinc over the kept sources (it reads the .java files for their signatures), leave out each file
with an error, again; when kotlinc passes, javac over the .java files, leave out each file with an error,
and start again. Each left-out file gets the reason 'does not compile yet'.
Usage: find_excluded.py <classpath file, one entry a line> <kotlinc classpath> <R source dir> <work dir>"""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
cpfile, kcp, rdir, work = sys.argv[1:5]
# files the start path can't do without: when one fails, stop and show why instead of leaving it out
PROTECT = [p for p in sys.argv[5:] if not p.startswith("--")]
KEEP = "--keep" in sys.argv
MARK = "# --- does not compile yet (written by build/find_excluded.py) ---"
lines = open(os.path.join(root, "build/excluded.txt"), encoding="utf-8").read().split("\n")
base = lines[:lines.index(MARK)] if MARK in lines else [l for l in lines if l.strip()]
auto = set()
if KEEP and MARK in lines:
    auto = {l.split("  #")[0] for l in lines[lines.index(MARK) + 1:] if l.strip()}
    auto = {a for a in auto if not any(p in a for p in PROTECT)}


def write():
    out = base + [MARK]
    for f in sorted(auto):
        out.append(f"{f}  # does not compile yet")
    open(os.path.join(root, "build/excluded.txt"), "w", encoding="utf-8").write("\n".join(out) + "\n")


def src_of(path):
    rel = os.path.relpath(path, os.path.join(work, "app-src"))
    for s in ["src/main/java"] + [f"stubs/{d}/src/main/java" for d in sorted(os.listdir(os.path.join(root, "stubs")))]:
        if os.path.exists(os.path.join(root, s, rel)):
            return os.path.join(s, rel)
    return None


cp = ":".join(l.strip() for l in open(cpfile) if l.strip())
plugins = [f"-Xplugin={j}" for j in kcp.split(":") if "compose-compiler" in j or "parcelize" in j]
for rnd in range(60):
    write()
    subprocess.run(["python3", os.path.join(root, "build/prepare_sources.py"), root, work], check=True)
    classes = os.path.join(work, "classes")
    subprocess.run(["rm", "-rf", classes])
    r = subprocess.run(["java", "-Xmx8g", "-Xss8m", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                        "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-Xnullability-annotations=@android.annotation:warn",
                        "-nowarn", *plugins, "-cp", cp, "-d", classes, os.path.join(work, "app-src"), rdir],
                       capture_output=True, text=True)
    bad = set(re.findall(r"^(/\S+?\.(?:kt|java)):\d+:\d+: error", r.stdout + r.stderr, re.M))
    open(os.path.join(work, f"errors-{rnd}.txt"), "w").write(r.stdout + r.stderr)
    stage = "kotlinc"
    if not bad and r.returncode == 0:
        javas = [os.path.join(d, n) for d, _, ns in os.walk(os.path.join(work, "app-src")) for n in ns if n.endswith(".java")]
        javas += [os.path.join(d, n) for d, _, ns in os.walk(rdir) for n in ns if n.endswith(".java")]
        open(os.path.join(work, "javas.txt"), "w").write("\n".join(javas))
        r = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "-d", classes,
                            "-cp", cp + ":" + classes, "@" + os.path.join(work, "javas.txt")], capture_output=True, text=True)
        bad = set(re.findall(r"^(/\S+?\.java):\d+: error", r.stdout + r.stderr, re.M))
        open(os.path.join(work, f"errors-{rnd}.txt"), "w").write(r.stdout + r.stderr)
        stage = "javac"
        if not bad and r.returncode == 0:
            print(f"round {rnd}: compiles; {len(auto)} files left out")
            break
    if not bad:
        sys.exit(f"{stage} failed without file errors:\n" + (r.stdout + r.stderr)[-3000:])
    new = {src_of(b) for b in bad} - {None}
    hit = [n for n in new if any(p in n for p in PROTECT)]
    if hit:
        write()
        out = r.stdout + r.stderr
        sys.exit(f"{stage}: protected files fail: {hit}\n" + "\n".join(
            l for l in out.splitlines() if any(h.split("/java/")[-1] in l for h in hit) and "error" in l)[:6000])
    print(f"round {rnd}: {stage}: {len(new)} more files left out")
    if not new - auto:
        sys.exit(f"{stage}: no progress:\n" + (r.stdout + r.stderr)[-3000:])
    auto |= new
write()
