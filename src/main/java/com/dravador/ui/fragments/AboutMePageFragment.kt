/*
 * A user's about-me page: the web page under the "URL" argument (the user's /mapp/users/{id}/about_me
 * page), shown and driven like every other app web page.
 */
package com.dravador.ui.fragments

class AboutMePageFragment : MappPageFragment()
