package jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting
