package unnamed

typealias ItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener

typealias OnItemChildClickListener = com.chad.library.adapter.base.listener.OnItemChildClickListener
