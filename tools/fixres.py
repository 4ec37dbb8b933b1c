"""Mends, in an unpacked AAR's res folder, the three things Debian's aapt (v1) rejects."""
import os, re, sys

res = sys.argv[1]
declared, used = set(), set()
for folder in os.listdir(res):
    for name in os.listdir(os.path.join(res, folder)):
        path = os.path.join(res, folder, name)
        if not name.endswith('.xml'):
            continue
        text = open(path, encoding='utf-8').read()
        new = text
        if folder.startswith('values'):
            new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', new)
            declared.update(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', new))
        used.update(re.findall(r'"@\+?id/([A-Za-z0-9_.]+)"', new))
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
missing = sorted(used - declared)
if missing:
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'zz_predeclared_ids.xml'), 'w') as out:
        out.write('<resources>\n' + ''.join('  <item type="id" name="%s"/>\n' % m for m in missing) + '</resources>\n')
