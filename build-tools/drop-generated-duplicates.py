#!/usr/bin/env python3
"""Deletes the annotation processors' output (target/generated-sources/kapt) for classes that the project's
own sources (target/selected-sources, stubs/) already hold, so that each class is compiled once.
Also drops the @JvmField that epoxy-processor copies from a Kotlin @ModelProp field onto a Java parameter
(javac refuses it there)."""
import os, re, sys
base = sys.argv[1]
own = set()
for d in ('target/selected-sources', 'stubs'):
    for root, _, names in os.walk(os.path.join(base, d)):
        for n in names:
            if n.endswith(('.kt', '.java')):
                rel = os.path.relpath(os.path.join(root, n), os.path.join(base, d))
                own.add(rel.rsplit('.', 1)[0])
dropped = 0
# A Kotlin file X.kt holds the facade class XKt, which the project may hold as its own XKt.kt.
for gen in (os.path.join(base, 'target/generated-sources/kapt/compile'),
            os.path.join(base, 'target/generated-sources/kaptKotlin/compile')):
    for root, _, names in os.walk(gen):
        for n in names:
            rel = os.path.relpath(os.path.join(root, n), gen).rsplit('.', 1)[0]
            path = os.path.join(root, n)
            if rel in own or (n.endswith('.kt') and rel + 'Kt' in own):
                os.remove(path)
                dropped += 1
            elif n.endswith('.java'):
                text = open(path, encoding='utf-8').read()
                fixed = re.sub(r'@(kotlin\.jvm\.)?JvmField\s', '', text)
                if fixed != text:
                    open(path, 'w', encoding='utf-8').write(fixed)
print('drop-generated-duplicates: %d dropped' % dropped)
