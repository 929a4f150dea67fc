package jp.co.peltara.tokkapp.presentation.search.result
