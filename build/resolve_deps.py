#!/usr/bin/env python3
"""Computes the flat, pinned list of Android libraries for build/android-libs/pom.xml.

Maven can't walk Google's POMs (exact ranges, untyped AAR deps, KMP roots), so this walks them
itself as Gradle would: highest requested version wins, KMP roots are replaced by their -android
or -jvm artifact, and each entry is written with every transitive dependency excluded.
Usage: python3 build/resolve_deps.py build/roots.txt > build/android-libs/deps.xml
"""
import os, re, subprocess, sys
from concurrent.futures import ThreadPoolExecutor
import xml.etree.ElementTree as ET

REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
# versions the registry does not serve, moved to the nearest served one
MOVE = {}
# whole groups pinned to one version (mixed versions break at run time)
PIN = {}
SKIP = set()


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch(coords):
    todo = [c for c in coords if not os.path.exists(pom_path(*c))]
    def get(c):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={c[0]}:{c[1]}:{c[2]}:pom",
                        "-Dtransitive=false"], capture_output=True, cwd="/tmp")
    with ThreadPoolExecutor(8) as ex:
        list(ex.map(get, todo))


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            out.append((1 if p.startswith(("alpha", "beta", "rc")) else 3, 0, p))
    return out


def parse(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    pk = root.find(NS + "packaging")
    packaging = pk.text if pk is not None else "jar"
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        f = lambda t: (d.find(NS + t).text if d.find(NS + t) is not None else None)
        if f("scope") in ("test", "provided", "system") or f("optional") == "true":
            continue
        dv = f("version")
        if not dv:
            continue
        dv = dv.strip("[]()").split(",")[0]
        deps.append((f("groupId"), f("artifactId"), dv))
    return packaging, deps


def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.startswith("move "):
            _, frm, to = line.split()
            MOVE[frm] = to
        elif line.startswith("pin "):
            _, grp, ver = line.split()
            PIN[grp] = ver
        elif line.startswith("skip "):
            SKIP.add(line.split()[1])
        else:
            g, a, v = line.split(":")
            roots.append((g, a, v))
    want = {}
    def norm(g, a, v):
        v = PIN.get(f"{g}:{a}", PIN.get(g, v))
        return g, a, MOVE.get(f"{g}:{a}:{v}", v)
    frontier = [norm(*r) for r in roots]
    info = {}
    while frontier:
        fetch(frontier)
        nxt = []
        for g, a, v in frontier:
            if f"{g}:{a}" in SKIP or g in SKIP:
                continue
            cur = want.get((g, a))
            if cur and vkey(cur) >= vkey(v):
                continue
            if not os.path.exists(pom_path(g, a, v)):
                print(f"MISSING {g}:{a}:{v}", file=sys.stderr)
                continue
            want[(g, a)] = v
            packaging, deps = parse(g, a, v)
            info[(g, a)] = packaging, deps
            nxt += [norm(*d) for d in deps]
        frontier = list(dict.fromkeys(nxt))
    # KMP roots: a pom that depends on its own -android / -jvm artifact is left out
    out = []
    for (g, a), v in sorted(want.items()):
        packaging, deps = info[(g, a)]
        if any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _ in deps):
            continue
        if packaging == "pom":
            continue
        typ = "aar" if packaging == "aar" else "jar"
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>{typ}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>")
    print("\n".join(out))
    print(f"{len(out)} entries", file=sys.stderr)


main()
