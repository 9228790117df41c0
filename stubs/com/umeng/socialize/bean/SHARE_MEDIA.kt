// Stand-in for UMeng share's platforms: the two apps the bus code opens.
package com.umeng.socialize.bean

enum class SHARE_MEDIA { WEIXIN, ALIPAY }
