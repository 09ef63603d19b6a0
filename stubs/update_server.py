#!/usr/bin/env python3
"""Stand-in for the product update server, which can't be had.

Serves GET /products/pull, /productGroups/pull and /switch/pull from update_data.json beside
this file: the items whose "date" (seconds since the epoch) is newer than the query's `date`,
one page of `limit` items (`page` counts from 0), as
{"success": 1, "totalCount": <all matching items>, "data": [...]}. The query's app_id is
accepted and ignored. Listens on 127.0.0.1 only.

    python3 stubs/update_server.py PORT     # PORT 0 picks a free port

The first line on stdout is the port it listens on. Point the app at it with the setting
PrefsWrapper.save("update_url", "http://127.0.0.1:PORT").
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "update_data.json")
# request path -> key of the data file
PATHS = {"/products/pull": "products", "/productGroups/pull": "productGroups", "/switch/pull": "switch"}

with open(DATA_FILE, encoding="utf-8") as f:
    DATA = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if url.path not in PATHS:
            self.answer(404, {"success": 0, "message": "unknown path"})
            return
        query = parse_qs(url.query)
        try:
            date = int(float(query.get("date", ["0"])[0] or 0))
            limit = int(query.get("limit", ["500"])[0])
            page = int(query.get("page", ["0"])[0])
        except ValueError:
            self.answer(400, {"success": 0, "message": "date, limit and page must be numbers"})
            return
        if limit < 1 or page < 0:
            self.answer(400, {"success": 0, "message": "limit must be positive, page not negative"})
            return
        newer = [item for item in DATA[PATHS[url.path]] if item["date"] > date]
        self.answer(200, {"success": 1, "totalCount": len(newer),
                          "data": newer[page * limit:(page + 1) * limit]})

    def answer(self, status, body):
        payload = json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 0
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
