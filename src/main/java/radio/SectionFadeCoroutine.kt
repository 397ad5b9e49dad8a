package radio

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// This coroutine function takes a single argument, which is the view to fade
suspend fun SectionFadeCoroutine(view: View) {
    // Delay the execution of the coroutine for 2 seconds
    delay(2000)

    // Switch the coroutine's context to the main dispatcher
    withContext(Dispatchers.Main) {
        // Create an ObjectAnimator to fade the view out
        val fadeAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            view, // The view to animate
            "alpha", // The property to animate
            1f, // The initial value of the property
            0f // The final value of the property
        ).setDuration(1000) // The duration of the animation in milliseconds

        // Set the interpolator to a LinearInterpolator
        fadeAnimator.interpolator = LinearInterpolator()

        // Start the animation
        fadeAnimator.start()
    }
}
