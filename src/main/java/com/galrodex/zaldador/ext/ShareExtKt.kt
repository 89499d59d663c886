/*
 * Converts a server list into a two-level tree: one CircleNode per server, each holding a
 * ChannelNode for each of its channels. Every channel node also carries its server's name and
 * avatar.
 */
package com.galrodex.zaldador.ext

import com.chad.library.adapter.base.entity.node.BaseNode
import com.galrodex.zaldador.ui.share.adapter.channelTree.entity.ChannelNode
import com.galrodex.zaldador.ui.share.adapter.channelTree.entity.CircleNode
import com.galrodex.model.bean.ServerListBean

fun buildShareTree(serverListBean: ServerListBean?): ArrayList<BaseNode> {
    val baseNodes = arrayListOf<BaseNode>()
    // Null servers give an empty tree. A server whose channels are null still gets a node, with no
    // children.
    serverListBean?.servers?.let { servers ->
        servers.forEachIndexed { index, server ->
            val channelNodes = arrayListOf<ChannelNode>()
            server.channels?.let { channels ->
                channels.forEachIndexed { channelIndex, channel ->
                    val channelNode = ChannelNode(channel, server.name, channelIndex == 0,
                        channelIndex == channels.size - 1, server.avatar)
                    channelNodes.add(channelNode)
                }
            }
            baseNodes.add(CircleNode(server, channelNodes, index == servers.size - 1))
        }
    }
    return baseNodes
}

@JvmName("buildShareTreeOf")
fun ServerListBean?.buildShareTree(): ArrayList<BaseNode> = buildShareTree(this)
