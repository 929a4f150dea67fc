package jp.co.peltara.tokkapp.presentation.menu.top
