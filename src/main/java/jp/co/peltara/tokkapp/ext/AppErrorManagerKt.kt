package jp.co.peltara.tokkapp.ext
