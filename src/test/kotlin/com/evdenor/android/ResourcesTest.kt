/*
 * Checks the app's resources against its compiled classes under Robolectric. compiledClasses walks
 * the build output for classes ending in a suffix and loads them by name. One test calls each
 * binding's static inflate through reflection on a bare activity. Another inflates the navigation
 * graph and checks that each action a Directions method builds exists, leads to a node, and
 * declares the arguments the method sets. A third checks that fixed numeric ids resolve to the
 * expected entry names.
 */
package com.evdenor.android

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigator.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

/**
 * The res/ tree against the code that reads it: every compiled Binding class inflates its layout and
 * finds each view it names, the navigation graph holds every action the Directions classes build,
 * and the ids MainActivity's click handlers write as numbers name the side-menu views.
 */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /**
     * A bare FragmentActivity, run through setup, supplies the inflater, resources, menu inflater
     * and fragment manager that every test uses; JUnit builds a new instance for each test.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The path is relative to the working directory, so the tests expect to run from the module
     * root, where the build writes its classes.
     */
    private val classesDir = File("target/classes")

    /**
     * Names containing '$' are nested or synthetic classes and are skipped. For example,
     * com/evdenor/x/FooBinding.class becomes com.evdenor.x.FooBinding.
     */
    private fun compiledClasses(suffix: String): List<Class<*>> = File(classesDir, "com/evdenor").walkTopDown()
        .filter { it.name.endsWith("$suffix.class") && '$' !in it.name }
        .map { Class.forName(it.relativeTo(classesDir).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
        .toList()

    @Test
    fun everyBindingInflatesItsLayout() {
        val bindings = compiledClasses("Binding").filter { it.packageName.endsWith(".databinding") }
        // The lower bound stops an empty or stale classes directory from letting the check pass
        // with nothing tested.
        assertTrue(bindings.size > 200)
        val failures = bindings.mapNotNull { c ->
            val inflate = c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // Method.invoke wraps the layout's error in InvocationTargetException, so its cause is
            // reported. Failures are collected so that one run names every broken binding.
            runCatching { inflate.invoke(null, activity.layoutInflater, FrameLayout(activity), false) }
                .exceptionOrNull()?.let { "${c.simpleName}: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun navGraphHoldsEveryDirectionsAction() {
        // A graph node whose navigator type isn't registered here makes the inflate below fail.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ActivityNavigator(activity))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val graph: NavGraph = NavInflater(activity, provider).inflate(R.navigation.nav_graph)
        assertEquals(R.id.nav_drafts, graph.startDestinationId)
        val byClass = graph.associateBy { (it as? Destination)?.className }
        val allDirections = compiledClasses("Directions")
        assertTrue(allDirections.size > 15)
        for (directions in allDirections) {
            // If no destination has the fragment's class name, actions are looked up on the graph
            // itself, where global actions live.
            val source = if (directions.simpleName == "NavGraphDirections") graph
                else byClass[directions.name.removeSuffix("Directions")] ?: graph
            for (m in directions.declaredMethods.filter { Modifier.isStatic(it.modifiers) && NavDirections::class.java.isAssignableFrom(it.returnType) }) {
                // Booleans get false, Strings get "x", and every other parameter gets 0. A
                // parameter type that 0 can't fill makes invoke throw, which is reported with the
                // method's name.
                val args = m.parameterTypes.map { if (it == Boolean::class.javaPrimitiveType) false else if (it == String::class.java) "x" else 0 }.toTypedArray()
                val built = runCatching { m.invoke(null, *args) as NavDirections }
                    .getOrElse { throw AssertionError("${directions.simpleName}.$m", it) }
                val action = source.getAction(built.actionId)
                assertNotNull("${directions.simpleName}.${m.name}", action)
                val target = graph.findNode(action!!.destinationId)
                assertNotNull("${m.name} leads nowhere", target)
                assertTrue(m.name, target!!.arguments.keys.containsAll(built.arguments.keySet()))
            }
        }
        for (id in listOf(R.id.waitingRoomFragment, R.id.nav_new_sim_fragment, R.id.nav_auction_simulator_fragment)) {
            assertNotNull(graph.findNode(id))
        }
        // The PopupMenu serves only as a Menu to inflate the tab items into.
        val tabs = PopupMenu(activity, FrameLayout(activity)).menu
        activity.menuInflater.inflate(R.menu.bottom_nav_menu, tabs)
        val tabIds = (0 until tabs.size()).map { tabs.getItem(it).itemId }
        assertEquals(listOf(R.id.nav_drafts, R.id.nav_advice, R.id.nav_leagues, R.id.nav_cheat_sheet), tabIds)
        tabIds.forEach { assertNotNull(graph.findNode(it)) }
    }

    @Test
    fun numericClickIdsNameTheSideMenuViews() {
        // getResourceEntryName throws if a number names no resource, so a stale number fails the
        // test before the comparison.
        val names = listOf(2131363107, 2131363567, 2131364411, 2131363767, 2131361940)
            .map { activity.resources.getResourceEntryName(it) }
        assertEquals(listOf("loginButtonView", "registerButtonView", "upgradeLayout", "settingsLayout", "addLeague"), names)
    }
}
