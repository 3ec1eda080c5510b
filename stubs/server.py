#!/usr/bin/env python3
"""Stand-in for the app store's server, which can't be had here. On 127.0.0.1:8034 it serves
the app list of each category from apps.json, the images of img/apps/, and counts the click
and install reports by app number, answering each with its count."""
import collections, json, os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
LISTS = json.load(open(os.path.join(HERE, "apps.json")))
counts = collections.Counter()


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, body, kind="application/json"):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlsplit(self.path)
        image = os.path.join(HERE, "img", "apps", os.path.basename(url.path))
        if url.path == "/apps" and parse_qs(url.query).get("category", [""])[0] in LISTS:
            self.reply(200, json.dumps(LISTS[parse_qs(url.query)["category"][0]]).encode())
        elif url.path.startswith("/img/apps/") and os.path.isfile(image):
            self.reply(200, open(image, "rb").read(), "image/png")
        else:
            self.reply(404, b"{}")

    def do_POST(self):
        report = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        kind = self.path.strip("/")
        if kind not in ("click", "install"):
            return self.reply(404, b"{}")
        counts[kind, report.get("number")] += 1
        print(kind, report, "count", counts[kind, report.get("number")], flush=True)
        self.reply(200, json.dumps({"result": counts[kind, report.get("number")]}).encode())


ThreadingHTTPServer(("127.0.0.1", 8034), Handler).serve_forever()
