/*
 * Each dispatchDraw call first moves every live particle by its speed plus its drift, then adds
 * gravity to that speed, ages the particle and removes it once it is past its life or, if enabled,
 * off screen. After that, while emitting, it emits on each interval frame, and only then draws the
 * node. The start values of a particle are sampled once in newParticle, so later changes to those
 * settings affect only new particles. Gravity, fading and the screen test are read every frame and
 * act on live particles too. The emitting flag and frameCount are the state that startEmitter,
 * applySettings, reset and dispatchDraw share.
 */
package com.engine.parser.core.element.node.particle;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.engine.c3dengine.view.ScreenMetrics;
import com.cmcm.gl.engine.color.GLColor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Scene node that simulates its particles one frame per dispatchDraw. Times are in frames and
 * positions in GL coordinates (relative to the screen centre, y up). Setters only store their
 * value: the simulation reads the settings when it needs them, so each takes effect at once.
 */
public class ParticleSystem extends SceneNode {

	/** One live particle. */
	static final class Particle {
		float x, y, z;
		/**
		 * Per-frame displacement; gravity is added to it every frame, so it changes over the
		 * particle's life.
		 */
		float speedX, speedY, speedZ;
		/**
		 * Constant drift added to the position every frame and never touched by gravity.
		 */
		float floatingSpeedX, floatingSpeedY;
		float width, height;
		/**
		 * scale is recomputed from startScale and endScale by updateLook on every frame the
		 * particle survives.
		 */
		float startScale, endScale, scale;
		float rotation;
		int startAlpha;
		/**
		 * startAlpha times the current fade factor, kept as a float.
		 */
		float alpha;
		/**
		 * life is the total frames; age starts at 0 and the particle is removed on the frame age
		 * reaches life.
		 */
		int life;
		int age;
	}

	final String name;
	final int layoutId;

	int emitterCount = 1;
	int particlesMax = 100;
	/**
	 * Values below 1 are treated as 1 by dispatchDraw.
	 */
	int generatorInterval = 1;

	int particleLifespan = 60;
	/**
	 * A life of 60 with a variance of 10 is drawn uniformly from 50 to 70, then rounded.
	 */
	float particleLifeVariance;

	/**
	 * Each axis is sampled on its own, uniformly between its min and max.
	 */
	float particleStartPositionXMin, particleStartPositionXMax;
	float particleStartPositionYMin, particleStartPositionYMax;
	float particleStartPositionZMin, particleStartPositionZMax;

	float particleStartSpeedXMin, particleStartSpeedXMax;
	float particleStartSpeedYMin, particleStartSpeedYMax;
	float particleStartSpeedZMin, particleStartSpeedZMax;

	float particleStartRotationMin, particleStartRotationMax;

	/**
	 * Lengths in frames; 0 or less turns that fade off.
	 */
	int particleFadingInAnimationTime;
	int particleFadingOutAnimationTime;

	float particleWidth = 10;
	float particleWidthVariance;
	float particleHeight = 10;
	float particleHeightVariance;
	/**
	 * When set, height copies the sampled width and the height settings are ignored.
	 */
	boolean isParticleSquareSize;

	float particleStartSizeScale = 1;
	float particleStartSizeScaleVariance;
	float particleEndSizeScale = 1;
	float particleEndSizeScaleVariance;

	float particleGravityX, particleGravityY, particleGravityZ;

	float particleFloatingSpeedX, particleFloatingSpeedXVariance;
	float particleFloatingSpeedY, particleFloatingSpeedYVariance;

	int particleStartAlphaMin = 255;
	int particleStartAlphaMax = 255;

	/**
	 * Checked every frame against the half-screen extents, because positions are relative to the
	 * centre.
	 */
	boolean isParticleDisappearedIfOutofScreen;

	// Kept as given for the renderer and the rest of the engine; this simulation does not use them.
	float generatorPercentagePerFrame = 1;
	boolean isParticleCrossFlip;
	boolean isTextureDoubleSide;
	GLColor particleStartColor = new GLColor(0xFFFFFFFF);
	GLColor particleEndColor = new GLColor(0xFFFFFFFF);
	String particleType;
	float particleAbsAngularSpeedX, particleAbsAngularSpeedY, particleAbsAngularSpeedZ;
	float particleAbsAngularSpeedXVariance, particleAbsAngularSpeedYVariance, particleAbsAngularSpeedZVariance;

	/**
	 * Kept in creation order, oldest first; applySettings relies on this to drop the oldest.
	 */
	final List<Particle> particles = new ArrayList<>();
	final Random random = new Random();

	boolean emitting;
	// Frames since emission started or the cycle was restarted; emission is due when it is a
	// multiple of the interval, so the first frame after startEmitter emits.
	int frameCount;

	public ParticleSystem(String name, int layoutId) {
		super(0, 0);
		this.name = name;
		this.layoutId = layoutId;
	}

	public int getParticleCount() {
		return particles.size();
	}

	/**
	 * Applies a batch of settings to the running system: live particles beyond a lowered
	 * maximum are dropped (oldest first) and the emission cycle restarts under the new interval.
	 */
	public void applySettings() {
		// The max guard makes a negative maximum clear every particle. Example: 120 live and a
		// maximum lowered to 100 give an excess of 20, so indices 0 to 19 are cleared.
		int excess = particles.size() - Math.max(0, particlesMax);
		if (excess > 0) {
			particles.subList(0, excess).clear();
		}
		// If emitting, the next frame emits at once under the new interval.
		frameCount = 0;
	}

	/** Emits emitterCount particles every generatorInterval frames from the next frame on. */
	public void startEmitter() {
		emitting = true;
		frameCount = 0;
	}

	/** Emits at once as many particles as the maximum still allows. */
	public void startBoosting() {
		// Example: a maximum of 100 with 30 live emits 70 at once; at or over the maximum, emit
		// adds nothing.
		emit(particlesMax - particles.size());
	}

	/** Drops all live particles; keepEmitting false also stops the emission. */
	public void killAllParticleItems(boolean keepEmitting) {
		particles.clear();
		// true leaves the flag as it was; it never starts emission.
		emitting = emitting && keepEmitting;
	}

	/** Drops all live particles and stops emitting. */
	public void reset() {
		particles.clear();
		emitting = false;
		frameCount = 0;
	}

	/** Advances the simulation one frame, then draws. */
	@Override
	public void dispatchDraw() {
		// The iterator lets dead particles be removed in the same pass with it.remove().
		Iterator<Particle> it = particles.iterator();
		while (it.hasNext()) {
			Particle p = it.next();
			// The position moves before gravity applies. Example: speedY 2 and gravity -0.5 move y
			// by 2, then 1.5, then 1.
			p.x += p.speedX + p.floatingSpeedX;
			p.y += p.speedY + p.floatingSpeedY;
			p.z += p.speedZ;
			p.speedX += particleGravityX;
			p.speedY += particleGravityY;
			p.speedZ += particleGravityZ;
			// age rises before the test, so a particle with life L is drawn on L frames: at age 0
			// when emitted, then ages 1 to L-1.
			p.age++;
			// && binds tighter than ||, so the screen test counts only when the flag is set.
			if (p.age >= p.life || isParticleDisappearedIfOutofScreen && isOutOfScreen(p)) {
				it.remove();
			} else {
				updateLook(p);
			}
		}
		if (emitting) {
			// The guard keeps the modulus at 1 or more, so it cannot divide by zero. With an
			// interval of 3, emission happens on frameCount 0, 3, 6 and so on.
			if (frameCount % Math.max(1, generatorInterval) == 0) {
				emit(emitterCount);
			}
			// Counts only while emitting, so a stopped emitter keeps its phase until startEmitter
			// or applySettings resets it.
			frameCount++;
		}
		// Drawing comes after the update, so new particles appear on the frame they are emitted.
		super.dispatchDraw();
	}

	// Emits up to count new particles, never going past particlesMax.
	private void emit(int count) {
		// A zero or negative count leaves the loop empty.
		count = Math.min(count, particlesMax - particles.size());
		for (int i = 0; i < count; i++) {
			particles.add(newParticle());
		}
	}

	private Particle newParticle() {
		Particle p = new Particle();
		p.x = range(particleStartPositionXMin, particleStartPositionXMax);
		p.y = range(particleStartPositionYMin, particleStartPositionYMax);
		p.z = range(particleStartPositionZMin, particleStartPositionZMax);
		p.speedX = range(particleStartSpeedXMin, particleStartSpeedXMax);
		p.speedY = range(particleStartSpeedYMin, particleStartSpeedYMax);
		p.speedZ = range(particleStartSpeedZMin, particleStartSpeedZMax);
		p.floatingSpeedX = vary(particleFloatingSpeedX, particleFloatingSpeedXVariance);
		p.floatingSpeedY = vary(particleFloatingSpeedY, particleFloatingSpeedYVariance);
		p.width = vary(particleWidth, particleWidthVariance);
		// Under square size the height variance is never sampled.
		p.height = isParticleSquareSize ? p.width : vary(particleHeight, particleHeightVariance);
		p.startScale = vary(particleStartSizeScale, particleStartSizeScaleVariance);
		p.endScale = vary(particleEndSizeScale, particleEndSizeScaleVariance);
		p.rotation = range(particleStartRotationMin, particleStartRotationMax);
		// Example: a min of 128 and a max of 255 give a whole number in that range.
		p.startAlpha = Math.round(range(particleStartAlphaMin, particleStartAlphaMax));
		// At least one frame, so every emitted particle is drawn once.
		p.life = Math.max(1, Math.round(vary(particleLifespan, particleLifeVariance)));
		// Sets the look for age 0: scale is startScale, and alpha is 0 when a fade-in is set.
		updateLook(p);
		return p;
	}

	// Sets the scale from start to end over the life and the alpha with its fade in and out.
	private void updateLook(Particle p) {
		// life is at least 1, so this never divides by zero; progress runs from 0 towards 1.
		float progress = (float) p.age / p.life;
		p.scale = p.startScale + (p.endScale - p.startScale) * progress;
		float fade = 1;
		if (particleFadingInAnimationTime > 0) {
			// Example: a fade-in of 10 frames at age 5 gives 0.5.
			fade = Math.min(fade, (float) p.age / particleFadingInAnimationTime);
		}
		if (particleFadingOutAnimationTime > 0) {
			// Example: life 60, a fade-out of 20 and age 50 give 10/20 = 0.5; the smaller of the
			// two fades wins.
			fade = Math.min(fade, (float) (p.life - p.age) / particleFadingOutAnimationTime);
		}
		p.alpha = p.startAlpha * fade;
	}

	private static boolean isOutOfScreen(Particle p) {
		// Strictly greater, so a particle exactly on the edge stays.
		return Math.abs(p.x) > ScreenMetrics.centerX || Math.abs(p.y) > ScreenMetrics.centerY;
	}

	// A value between min and max; exactly min when they are equal.
	private float range(float min, float max) {
		// With min above max the result still falls between the two.
		return min + random.nextFloat() * (max - min);
	}

	private float vary(float base, float variance) {
		// Example: base 10 with variance 2 gives a value from 8 to 12.
		return range(base - variance, base + variance);
	}

	public void setEmitterParticleCount(int emitterCount) {
		this.emitterCount = emitterCount;
	}

	/**
	 * Lowering it does not drop live particles until applySettings; emit only stops adding.
	 */
	public void setMaxParticles(int particlesMax) {
		this.particlesMax = particlesMax;
	}

	public void setGeneratorInterval(int generatorInterval) {
		this.generatorInterval = generatorInterval;
	}

	public void setGeneratorPercentagePerFrame(float generatorPercentagePerFrame) {
		this.generatorPercentagePerFrame = generatorPercentagePerFrame;
	}

	/**
	 * Live particles keep the life they were given.
	 */
	public void setParticleLifespan(int particleLifespan) {
		this.particleLifespan = particleLifespan;
	}

	public void setParticleLifeVariance(float particleLifeVariance) {
		this.particleLifeVariance = particleLifeVariance;
	}

	public void setParticleStartPositionXMin(float value) {
		particleStartPositionXMin = value;
	}

	public void setParticleStartPositionXMax(float value) {
		particleStartPositionXMax = value;
	}

	public void setParticleStartPositionYMin(float value) {
		particleStartPositionYMin = value;
	}

	public void setParticleStartPositionYMax(float value) {
		particleStartPositionYMax = value;
	}

	public void setParticleStartPositionZMin(float value) {
		particleStartPositionZMin = value;
	}

	public void setParticleStartPositionZMax(float value) {
		particleStartPositionZMax = value;
	}

	public void setParticleStartSpeedXMin(float value) {
		particleStartSpeedXMin = value;
	}

	public void setParticleStartSpeedXMax(float value) {
		particleStartSpeedXMax = value;
	}

	public void setParticleStartSpeedYMin(float value) {
		particleStartSpeedYMin = value;
	}

	public void setParticleStartSpeedYMax(float value) {
		particleStartSpeedYMax = value;
	}

	public void setParticleStartSpeedZMin(float value) {
		particleStartSpeedZMin = value;
	}

	public void setParticleStartSpeedZMax(float value) {
		particleStartSpeedZMax = value;
	}

	public void setParticleStartRotationMin(float angle) {
		particleStartRotationMin = angle;
	}

	public void setParticleStartRotationMax(float angle) {
		particleStartRotationMax = angle;
	}

	/**
	 * Read every frame, so a change also refades live particles.
	 */
	public void setParticleFadingInAnimationTime(int time) {
		particleFadingInAnimationTime = time;
	}

	public void setParticleFadingOutAnimationTime(int time) {
		particleFadingOutAnimationTime = time;
	}

	public void setParticleWidth(float width) {
		particleWidth = width;
	}

	public void setParticleWidthVariance(float variance) {
		particleWidthVariance = variance;
	}

	public void setParticleHeight(float height) {
		particleHeight = height;
	}

	public void setParticleHeightVariance(float variance) {
		particleHeightVariance = variance;
	}

	public void setIsParticleSquareSize(boolean isParticleSquareSize) {
		this.isParticleSquareSize = isParticleSquareSize;
	}

	public void setIsParticleCrossFlip(boolean isParticleCrossFlip) {
		this.isParticleCrossFlip = isParticleCrossFlip;
	}

	public void setParticleStartSizeScale(float scale) {
		particleStartSizeScale = scale;
	}

	public void setParticleStartSizeScaleVariance(float variance) {
		particleStartSizeScaleVariance = variance;
	}

	public void setParticleEndSizeScale(float scale) {
		particleEndSizeScale = scale;
	}

	public void setParticleEndSizeScaleVariance(float variance) {
		particleEndSizeScaleVariance = variance;
	}

	/**
	 * Applies to live particles from the next frame on.
	 */
	public void setParticleGravityX(float gravity) {
		particleGravityX = gravity;
	}

	public void setParticleGravityY(float gravity) {
		particleGravityY = gravity;
	}

	public void setParticleGravityZ(float gravity) {
		particleGravityZ = gravity;
	}

	public void setParticleFloatingSpeedX(float speed) {
		particleFloatingSpeedX = speed;
	}

	public void setParticleFloatingSpeedXVariance(float variance) {
		particleFloatingSpeedXVariance = variance;
	}

	public void setParticleFloatingSpeedY(float speed) {
		particleFloatingSpeedY = speed;
	}

	public void setParticleFloatingSpeedYVariance(float variance) {
		particleFloatingSpeedYVariance = variance;
	}

	public void setParticleStartColor(GLColor color) {
		particleStartColor = color;
	}

	public void setParticleEndColor(GLColor color) {
		particleEndColor = color;
	}

	public void setParticleStartAlphaMin(int alpha) {
		particleStartAlphaMin = alpha;
	}

	public void setParticleStartAlphaMax(int alpha) {
		particleStartAlphaMax = alpha;
	}

	public void setParticleType(String type) {
		particleType = type;
	}

	/**
	 * Takes effect for every live particle on the next frame.
	 */
	public void setIsParticleDisappearedIfOutofScreen(boolean disappear) {
		isParticleDisappearedIfOutofScreen = disappear;
	}

	public void setIsTextureDoubleSide(boolean doubleSide) {
		isTextureDoubleSide = doubleSide;
	}

	public void setParticleAbsAngularSpeedX(float speed) {
		particleAbsAngularSpeedX = speed;
	}

	public void setParticleAbsAngularSpeedY(float speed) {
		particleAbsAngularSpeedY = speed;
	}

	public void setParticleAbsAngularSpeedZ(float speed) {
		particleAbsAngularSpeedZ = speed;
	}

	public void setParticleAbsAngularSpeedXVariance(float variance) {
		particleAbsAngularSpeedXVariance = variance;
	}

	public void setParticleAbsAngularSpeedYVariance(float variance) {
		particleAbsAngularSpeedYVariance = variance;
	}

	public void setParticleAbsAngularSpeedZVariance(float variance) {
		particleAbsAngularSpeedZVariance = variance;
	}
}
