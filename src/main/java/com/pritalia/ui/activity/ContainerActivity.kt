package com.pritalia.ui.activity

import androidx.appcompat.app.AppCompatActivity
import com.pritalia.datas.bean.User

/**
 * The app's main host. It keeps the user session: the connected user and its access token, null
 * when nobody is connected.
 *
 * The session is kept in a companion, not in Java statics: a static getUser() would clash with the
 * framework's own Context.getUser().
 */
open class ContainerActivity : AppCompatActivity() {

    companion object {
        private var user: User? = null
        private var token: String? = null

        @JvmStatic
        fun getUser(): User? = user

        @JvmStatic
        fun getUser_2(): User? = user

        @JvmStatic
        fun setUser(user: User?) {
            this.user = user
        }

        @JvmStatic
        fun setToken(token: String?) {
            this.token = token
        }

        @JvmStatic
        fun isUserConnected(): Boolean = user != null
    }
}
