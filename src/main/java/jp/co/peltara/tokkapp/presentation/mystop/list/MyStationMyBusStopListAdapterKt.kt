package jp.co.peltara.tokkapp.presentation.mystop.list
