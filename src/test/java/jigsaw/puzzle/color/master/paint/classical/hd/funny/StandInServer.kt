package jigsaw.puzzle.color.master.paint.classical.hd.funny

import com.fenlazo.net.ServerUrl
import org.junit.rules.ExternalResource
import server.GameServer

/** The game-server stand-in for one test, with the app pointed at it (ServerUrl's setting) while the test runs. */
class StandInServer : ExternalResource() {
    private lateinit var server: GameServer

    override fun before() {
        server = GameServer.start()
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl)
    }

    override fun after() {
        System.clearProperty(ServerUrl.PROPERTY)
        server.stop()
    }
}
