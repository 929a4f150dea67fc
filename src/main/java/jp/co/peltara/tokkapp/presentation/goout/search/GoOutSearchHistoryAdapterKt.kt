package jp.co.peltara.tokkapp.presentation.goout.search
