/*
 * Wraps a ParticleSystem node that the constructor creates and passes to EmitterBase, and forwards
 * every particle setting to it through one-line setters. Settings arrive by two routes: fromMap
 * reads a theme attribute map whose values are Strings and parses each one to int, float, boolean
 * or color, while invokeCommand matches a script command name and reads typed CommandValue
 * arguments. fromMap applies the base attributes first, then the particle attributes, then calls
 * applySettings once at the end. resetEmitter and drawEmitter run the base behaviour first and
 * then reset or draw the particle system.
 */
package com.engine.parser.particle;

import android.graphics.Color;

import com.cmcm.gl.engine.color.GLColor;
import com.engine.parser.core.EngineContext;
import com.engine.parser.core.element.node.particle.ParticleSystem;

import java.util.Map;

import theme_engine.script.CommandParser.CommandValue;

public class ParticleEmitter extends EmitterBase {

	/**
	 * fromMap and invokeCommand in this class never read this key.
	 */
	public static final String KEY_TYPE = "type";

	/**
	 * Constants from here to KEY_PARTICLE_TYPE, apart from the set-prefixed ones, are attribute
	 * names that fromMap looks up in the theme map. Each value must be a String, because fromMap
	 * casts it before parsing.
	 */
	public static final String KEY_EMITTER_COUNT = "emitterCount";

	/**
	 * Read with Color.parseColor, so the value needs a form such as "#RRGGBB" or "#AARRGGBB" or a
	 * colour name that Android recognises.
	 */
	public static final String KEY_PARTICLE_END_COLOR = "particleEndColor";

	public static final String KEY_PARTICLES_MAX = "particlesMax";

	public static final String KEY_GENERATOR_INTERVAL = "generatorInterval";

	public static final String KEY_GENERATOR_PERCENTAGE_PER_FRAME = "generatorPercentagePerFrame";

	public static final String KEY_PARTICLE_LIFESPAN = "particleLifespan";

	public static final String KEY_PARTICLE_LIFE_VARIANCE = "particleLifeVariance";
	/**
	 * Each Min/Max pair bounds the range for one axis. fromMap sets the two ends independently and
	 * never checks that Min is not above Max.
	 */
	public static final String KEY_PARTICLE_START_POSITION_X_MIN = "particleStartPositionXMin";
	public static final String KEY_PARTICLE_START_POSITION_X_MAX = "particleStartPositionXMax";
	public static final String KEY_PARTICLE_START_POSITION_Y_MIN = "particleStartPositionYMin";
	public static final String KEY_PARTICLE_START_POSITION_Y_MAX = "particleStartPositionYMax";
	public static final String KEY_PARTICLE_START_POSITION_Z_MIN = "particleStartPositionZMin";
	public static final String KEY_PARTICLE_START_POSITION_Z_MAX = "particleStartPositionZMax";

	public static final String KEY_PARTICLE_START_SPEED_X_MIN = "particleStartSpeedXMin";
	public static final String KEY_PARTICLE_START_SPEED_X_MAX = "particleStartSpeedXMax";
	public static final String KEY_PARTICLE_START_SPEED_Y_MIN = "particleStartSpeedYMin";
	public static final String KEY_PARTICLE_START_SPEED_Y_MAX = "particleStartSpeedYMax";
	public static final String KEY_PARTICLE_START_SPEED_Z_MIN = "particleStartSpeedZMin";
	public static final String KEY_PARTICLE_START_SPEED_Z_MAX = "particleStartSpeedZMax";

	public static final String KEY_PARTICLE_START_ROTATION_MIN = "particleStartRotationMin";
	public static final String KEY_PARTICLE_START_ROTATION_MAX = "particleStartRotationMax";

	public static final String KEY_PARTICLE_FADING_IN_ANIMATION_TIME = "particleFadingInAnimationTime";
	public static final String KEY_PARTICLE_FADING_OUT_ANIMATION_TIME = "particleFadingOutAnimationTime";

	public static final String KEY_PARTICLE_WIDTH = "particleWidth";
	public static final String KEY_PARTICLE_WIDTH_VARIANCE = "particleWidthVariance";
	public static final String KEY_PARTICLE_HEIGHT = "particleHeight";
	public static final String KEY_PARTICLE_HEIGHT_VARIANCE = "particleHeightVariance";

	public static final String KEY_IS_PARTICLE_SQUARE_SIZE = "isParticleSquareSize";
	public static final String KEY_IS_PARTICLE_CROSS_FLIP = "isParticleCrossFlip";

	public static final String KEY_PARTICLE_START_SIZE_SCALE = "particleStartSizeScale";
	public static final String KEY_PARTICLE_START_SIZE_SCALE_VARIANCE = "particleStartSizeScaleVariance";
	public static final String KEY_PARTICLE_END_SIZE_SCALE = "particleEndSizeScale";
	public static final String KEY_PARTICLE_END_SIZE_SCALE_VARIANCE = "particleEndSizeScaleVariance";

	public static final String KEY_PARTICLE_GRAVITY_X = "particleGravityX";
	public static final String KEY_PARTICLE_GRAVITY_Y = "particleGravityY";
	public static final String KEY_PARTICLE_GRAVITY_Z = "particleGravityZ";

	public static final String KEY_PARTICLE_FLOATING_SPEED_X = "particleFloatingSpeedX";
	public static final String KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE = "particleFloatingSpeedXVariance";
	public static final String KEY_PARTICLE_FLOATING_SPEED_Y = "particleFloatingSpeedY";
	public static final String KEY_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "particleFloatingSpeedYVariance";

	public static final String KEY_PARTICLE_START_COLOR = "particleStartColor";

	public static final String KEY_PARTICLE_START_ALPHA_MIN = "particleStartAlphaMin";
	/**
	 * The set-prefixed constants are command names for invokeCommand, not map keys. They are
	 * interleaved here beside their attribute counterparts.
	 */
	public static final String KEY_SET_PARTICLE_START_ALPHA_MIN = "setParticleStartAlphaMin";
	public static final String KEY_PARTICLE_START_ALPHA_MAX = "particleStartAlphaMax";
	public static final String KEY_SET_PARTICLE_START_ALPHA_MAX = "setParticleStartAlphaMax";

	public static final String KEY_PARTICLE_TYPE = "particleType";

	/**
	 * Integer-valued commands such as this one get their argument as CommandValue.floatValue and
	 * cast it to int, which truncates toward zero.
	 */
	public static final String KEY_SET_EMITTER_PARTICLE_COUNT = "setEmitterParticleCount";
	public static final String KEY_SET_MAX_PARTICLES = "setMaxParticles";
	public static final String KEY_SET_GENERATOR_INTERVAL = "setGeneratorInterval";
	public static final String KEY_SET_GENERATOR_PERCENTAGE_PER_FRAME = "setGeneratorPercentagePerFrame";

	public static final String KEY_SET_IS_PARTICLE_SQUARE_SIZE = "setIsParticleSquareSize";
	public static final String KEY_SET_IS_PARTICLE_CROSS_FLIP = "setIsParticleCrossFlip";

	public static final String KEY_SET_PARTICLE_START_COLOR = "setParticleStartColor";
	public static final String KEY_SET_PARTICLE_END_COLOR = "setParticleEndColor";

	public static final String KEY_SET_PARTICLE_START_ROTATION_MIN = "setParticleStartRotationMin";
	public static final String KEY_SET_PARTICLE_START_ROTATION_MAX = "setParticleStartRotationMax";

	public static final String KEY_SET_PARTICLE_WIDTH = "setParticleWidth";
	public static final String KEY_SET_PARTICLE_HEIGHT = "setParticleHeight";

	public static final String KEY_SET_PARTICLE_WIDTH_VARIANCE = "setParticleWidthVariance";
	public static final String KEY_SET_PARTICLE_HEIGHT_VARIANCE = "setParticleHeightVariance";
	public static final String KEY_SET_PARTICLE_LIFESPAN = "setParticleLifespan";
	public static final String KEY_SET_PARTICLE_LIFE_VARIANCE = "setParticleLifeVariance";
	public static final String KEY_SET_PARTICLE_FADING_IN_ANIMATION_TIME = "setParticleFadingInAnimationTime";
	public static final String KEY_SET_PARTICLE_FADING_OUT_ANIMATION_TIME = "setParticleFadingOutAnimationTime";
	public static final String KEY_SET_PARTICLE_START_SIZE_SCALE = "setParticleStartSizeScale";
	public static final String KEY_SET_PARTICLE_START_SIZE_SCALE_VARIANCE = "setParticleStartSizeScaleVariance";
	public static final String KEY_SET_PARTICLE_END_SIZE_SCALE = "setParticleEndSizeScale";
	public static final String KEY_SET_PARTICLE_END_SIZE_SCALE_VARIANCE = "setParticleEndSizeScaleVariance";

	public static final String KEY_SET_PARTICLE_START_SPEED_X_MIN = "setParticleStartSpeedXMin";
	public static final String KEY_SET_PARTICLE_START_SPEED_X_MAX = "setParticleStartSpeedXMax";
	public static final String KEY_SET_PARTICLE_START_SPEED_Y_MIN = "setParticleStartSpeedYMin";
	public static final String KEY_SET_PARTICLE_START_SPEED_Y_MAX = "setParticleStartSpeedYMax";
	public static final String KEY_SET_PARTICLE_START_SPEED_Z_MIN = "setParticleStartSpeedZMin";
	public static final String KEY_SET_PARTICLE_START_SPEED_Z_MAX = "setParticleStartSpeedZMax";

	public static final String KEY_SET_PARTICLE_START_POSITION_X_MIN = "setParticleStartPositionXMin";
	public static final String KEY_SET_PARTICLE_START_POSITION_X_MAX = "setParticleStartPositionXMax";
	public static final String KEY_SET_PARTICLE_START_POSITION_Y_MIN = "setParticleStartPositionYMin";
	public static final String KEY_SET_PARTICLE_START_POSITION_Y_MAX = "setParticleStartPositionYMax";
	public static final String KEY_SET_PARTICLE_START_POSITION_Z_MIN = "setParticleStartPositionZMin";
	public static final String KEY_SET_PARTICLE_START_POSITION_Z_MAX = "setParticleStartPositionZMax";

	public static final String KEY_SET_PARTICLE_FLOATING_SPEED_X = "setParticleFloatingSpeedX";
	public static final String KEY_SET_PARTICLE_FLOATING_SPEED_X_VARIANCE = "setParticleFloatingSpeedXVariance";
	public static final String KEY_SET_PARTICLE_FLOATING_SPEED_Y = "setParticleFloatingSpeedY";
	public static final String KEY_SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "setParticleFloatingSpeedYVariance";

	public static final String KEY_SET_PARTICLE_TYPE = "setParticleType";

	public static final String KEY_SET_PARTICLE_GRAVITY_X = "setParticleGravityX";
	public static final String KEY_SET_PARTICLE_GRAVITY_Y = "setParticleGravityY";
	public static final String KEY_SET_PARTICLE_GRAVITY_Z = "setParticleGravityZ";

	/**
	 * Takes two arguments, X then Y. Both are read from args, so a call with fewer than two
	 * arguments fails with ArrayIndexOutOfBoundsException.
	 */
	public static final String KEY_START_EMITTER = "startEmitter";
	public static final String KEY_START_BOOSTING = "startBoosting";

	/**
	 * Takes one boolean argument, which is passed through unchanged to
	 * ParticleSystem.killAllParticleItems.
	 */
	public static final String KEY_KILL_ALL_PARTICLE_ITEMS = "killAllParticleItems";

	/**
	 * This command, the texture one below and the angular-speed ones have no attribute key. In
	 * this class they can be set only through invokeCommand or the public setters.
	 */
	public static final String KEY_SET_IS_PARTICLE_DISAPPEARED_IF_OUTOF_SCREEN = "setIsParticleDisappearedIfOutofScreen";
	public static final String KEY_SET_IS_TEXTURE_DOUBLE_SIDE = "setIsTextureDoubleSide";

	public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X = "setParticleAbsAngularSpeedX";
	public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y = "setParticleAbsAngularSpeedY";
	public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z = "setParticleAbsAngularSpeedZ";
	public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE = "setParticleAbsAngularSpeedXVariance";
	public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE = "setParticleAbsAngularSpeedYVariance";
	public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE = "setParticleAbsAngularSpeedZVariance";

	/**
	 * Refers to the same node that the base class holds as engineNode. It is kept with the
	 * concrete type so the setters can call ParticleSystem methods without casting each time.
	 */
	private final ParticleSystem particleSystem;
	
	public ParticleEmitter(EngineContext engineContext, String name, int layoutId) {
		// The ParticleSystem is built here from the emitter's name and layoutId, so each emitter
		// owns exactly one particle system for its lifetime.
		super(engineContext, new ParticleSystem(name, layoutId));
		// Reads the node back from the base class and casts it once. The field is final, so it is
		// never replaced after construction.
		particleSystem = (ParticleSystem) super.engineNode;
	}
	
	// Applies the theme attributes to the emitter and then to its particle system.
	public static ParticleEmitter fromMap(Map particleSystemAttrs, ParticleEmitter particleEmitter) {
		// With either argument null, the emitter comes back unchanged and no attribute is applied.
		// In particular, applySettings is not called when the map is null, and a null emitter
		// returns null.
		if (particleEmitter == null || particleSystemAttrs == null) {
			return particleEmitter;
		}

		// Base attributes are applied before any particle attribute. The result is cast back
		// because applyAttributes returns the base type.
		particleEmitter = (ParticleEmitter) EmitterBase.applyAttributes(particleSystemAttrs, particleEmitter);
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_END_COLOR)) {
			// Example: "#FF0000" parses to the opaque red int 0xFFFF0000, which is wrapped in a
			// GLColor. An unrecognised colour string throws IllegalArgumentException and stops
			// fromMap before applySettings.
			particleEmitter.setParticleEndColor(new GLColor(Color.parseColor((String) particleSystemAttrs.get(KEY_PARTICLE_END_COLOR))));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLES_MAX)) {
			// Integer.parseInt accepts only integer text. "120" works, but "120.0" throws
			// NumberFormatException, leaving the setters above already applied and the ones below
			// not.
			particleEmitter.setMaxParticles(Integer.parseInt((String) particleSystemAttrs.get(KEY_PARTICLES_MAX)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_GENERATOR_INTERVAL)) {
			// The interval is parsed as an int, so it has the same integer-only rule as
			// particlesMax.
			particleEmitter.setGeneratorInterval(Integer.parseInt((String) particleSystemAttrs.get(KEY_GENERATOR_INTERVAL)));
		}

		if (particleSystemAttrs.containsKey(KEY_GENERATOR_PERCENTAGE_PER_FRAME)) {
			// Parsed as a float, so "0.5" and "50" are both accepted. No range check is done here.
			particleEmitter.setGeneratorPercentagePerFrame(Float.parseFloat((String) particleSystemAttrs.get(KEY_GENERATOR_PERCENTAGE_PER_FRAME)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_LIFESPAN)) {
			// The lifespan is parsed as an int and its variance as a float. A fractional lifespan
			// string throws, while a fractional variance is fine.
			particleEmitter.setParticleLifespan(Integer.parseInt((String) particleSystemAttrs.get(KEY_PARTICLE_LIFESPAN)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_LIFE_VARIANCE)) {
			particleEmitter.setParticleLifeVariance(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_LIFE_VARIANCE)));
		}

		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_POSITION_X_MIN)) {
			// Position and speed bounds are parsed as floats. A missing key simply leaves the
			// particle system's current value in place, because each setter runs only when
			// containsKey is true.
			particleEmitter.setParticleStartPositionXMin(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_POSITION_X_MIN)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_POSITION_X_MAX)) {
			particleEmitter.setParticleStartPositionXMax(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_POSITION_X_MAX)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_POSITION_Y_MIN)) {
			particleEmitter.setParticleStartPositionYMin(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_POSITION_Y_MIN)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_POSITION_Y_MAX)) {
			particleEmitter.setParticleStartPositionYMax(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_POSITION_Y_MAX)));
		}

		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_POSITION_Z_MIN)) {
			particleEmitter.setParticleStartPositionZMin(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_POSITION_Z_MIN)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_POSITION_Z_MAX)) {
			particleEmitter.setParticleStartPositionZMax(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_POSITION_Z_MAX)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_SPEED_X_MIN)) {
			particleEmitter.setParticleStartSpeedXMin(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_SPEED_X_MIN)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_SPEED_X_MAX)) {
			particleEmitter.setParticleStartSpeedXMax(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_SPEED_X_MAX)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_SPEED_Y_MIN)) {
			particleEmitter.setParticleStartSpeedYMin(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_SPEED_Y_MIN)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_SPEED_Y_MAX)) {
			particleEmitter.setParticleStartSpeedYMax(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_SPEED_Y_MAX)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_SPEED_Z_MIN)) {
			particleEmitter.setParticleStartSpeedZMin(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_SPEED_Z_MIN)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_SPEED_Z_MAX)) {
			particleEmitter.setParticleStartSpeedZMax(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_SPEED_Z_MAX)));
		}		

		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_ROTATION_MIN)) {
			// Rotation bounds are forwarded unchanged as floats, without conversion between units.
			particleEmitter.setParticleStartRotationMin(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_ROTATION_MIN)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_ROTATION_MAX)) {
			particleEmitter.setParticleStartRotationMax(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_ROTATION_MAX)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_FADING_IN_ANIMATION_TIME)) {
			// Fade times are ints, so "300" is accepted but "300.5" throws NumberFormatException.
			particleEmitter.setParticleFadingInAnimationTime(Integer.parseInt((String) particleSystemAttrs.get(KEY_PARTICLE_FADING_IN_ANIMATION_TIME)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_FADING_OUT_ANIMATION_TIME)) {
			particleEmitter.setParticleFadingOutAnimationTime(Integer.parseInt((String) particleSystemAttrs.get(KEY_PARTICLE_FADING_OUT_ANIMATION_TIME)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_WIDTH)) {
			// Width and height and their variances are floats. They are set independently even
			// when the square-size flag is also present in the map.
			particleEmitter.setParticleWidth(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_WIDTH)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_WIDTH_VARIANCE)) {
			particleEmitter.setParticleWidthVariance(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_WIDTH_VARIANCE)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_HEIGHT)) {
			particleEmitter.setParticleHeight(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_HEIGHT)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_HEIGHT_VARIANCE)) {
			particleEmitter.setParticleHeightVariance(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_HEIGHT_VARIANCE)));
		}

		if (particleSystemAttrs.containsKey(KEY_IS_PARTICLE_SQUARE_SIZE)) {
			// Boolean.parseBoolean returns true only for "true" in any letter case. Any other
			// text, such as "1" or "yes", gives false rather than an error.
			particleEmitter.setIsParticleSquareSize(Boolean.parseBoolean((String) particleSystemAttrs.get(KEY_IS_PARTICLE_SQUARE_SIZE)));
		}

		if (particleSystemAttrs.containsKey(KEY_IS_PARTICLE_CROSS_FLIP)) {
			// This flag uses the same parsing rule as the square-size flag: only "true" in any
			// case enables it.
			particleEmitter.setIsParticleCrossFlip(Boolean.parseBoolean((String) particleSystemAttrs.get(KEY_IS_PARTICLE_CROSS_FLIP)));
		}

		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_SIZE_SCALE)) {
			// Start and end size scales and their variances are parsed as floats and forwarded as
			// four separate values.
			particleEmitter.setParticleStartSizeScale(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_SIZE_SCALE)));
		}

		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_SIZE_SCALE_VARIANCE)) {
			particleEmitter.setParticleStartSizeScaleVariance(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_START_SIZE_SCALE_VARIANCE)));
		}

		if (particleSystemAttrs.containsKey(KEY_PARTICLE_END_SIZE_SCALE)) {
			particleEmitter.setParticleEndSizeScale(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_END_SIZE_SCALE)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_END_SIZE_SCALE_VARIANCE)) {
			particleEmitter.setParticleEndSizeScaleVariance(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_END_SIZE_SCALE_VARIANCE)));
		}

		if (particleSystemAttrs.containsKey(KEY_PARTICLE_GRAVITY_X)) {
			// The gravity components are set one axis at a time. An axis missing from the map
			// keeps whatever value the particle system already had.
			particleEmitter.setParticleGravityX(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_GRAVITY_X)));
		}

		if (particleSystemAttrs.containsKey(KEY_PARTICLE_GRAVITY_Y)) {
			particleEmitter.setParticleGravityY(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_GRAVITY_Y)));
		}

		if (particleSystemAttrs.containsKey(KEY_PARTICLE_GRAVITY_Z)) {
			particleEmitter.setParticleGravityZ(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_GRAVITY_Z)));
		}

		if (particleSystemAttrs.containsKey(KEY_PARTICLE_FLOATING_SPEED_X)) {
			// Floating speed exists only for X and Y, each with its own variance. Z has no
			// floating speed key here.
			particleEmitter.setParticleFloatingSpeedX(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_FLOATING_SPEED_X)));
		}

		if (particleSystemAttrs.containsKey(KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE)) {
			particleEmitter.setParticleFloatingSpeedXVariance(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_FLOATING_SPEED_Y)) {
			particleEmitter.setParticleFloatingSpeedY(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_FLOATING_SPEED_Y)));
		}

		if (particleSystemAttrs.containsKey(KEY_PARTICLE_FLOATING_SPEED_Y_VARIANCE)) {
			particleEmitter.setParticleFloatingSpeedYVariance(Float.parseFloat((String) particleSystemAttrs.get(KEY_PARTICLE_FLOATING_SPEED_Y_VARIANCE)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_COLOR)) {
			// Parsed the same way as the end colour, through Color.parseColor into a GLColor.
			particleEmitter.setParticleStartColor(new GLColor(Color.parseColor((String) particleSystemAttrs.get(KEY_PARTICLE_START_COLOR))));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_ALPHA_MIN)) {
			// Alpha bounds are ints, so "128" is accepted but "0.5" throws. No clamping to any
			// range happens in this method.
			particleEmitter.setParticleStartAlphaMin(Integer.parseInt((String) particleSystemAttrs.get(KEY_PARTICLE_START_ALPHA_MIN)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_START_ALPHA_MAX)) {
			particleEmitter.setParticleStartAlphaMax(Integer.parseInt((String) particleSystemAttrs.get(KEY_PARTICLE_START_ALPHA_MAX)));
		}
		
		if (particleSystemAttrs.containsKey(KEY_PARTICLE_TYPE)) {
			// The particle type string is passed as-is, with no parsing or validation here.
			particleEmitter.setParticleType((String) particleSystemAttrs.get(KEY_PARTICLE_TYPE));
		}
		
		if (particleSystemAttrs.containsKey(KEY_EMITTER_COUNT)) {
			// The emitter count is the last attribute applied before applySettings, after the
			// particle type.
			particleEmitter.setEmitterParticleCount(Integer.parseInt((String) particleSystemAttrs.get(KEY_EMITTER_COUNT)));
		}
		
		// Runs once, after every setter above, so ParticleSystem.applySettings sees the complete
		// configuration from this map. It is not reached if any parse above throws.
		particleEmitter.applySettings();
		
		// Returns the same instance that was passed in, possibly reassigned by applyAttributes, so
		// callers can chain or reassign.
		return particleEmitter;
	}
	
	@Override
	public void resetEmitter() {
		// The base reset runs before the particle system reset, so any base state is cleared
		// first.
		super.resetEmitter();
		particleSystem.reset();
	}
	
	@Override
	public void drawEmitter() {
		super.drawEmitter();
		// engineNode is the same ParticleSystem held in particleSystem, so this line draws the
		// particles after the base drawing.
		super.engineNode.dispatchDraw();
	}
	
	/**
	 * This setter and the ones that follow only forward the value. Unlike fromMap, none of them
	 * calls applySettings afterwards.
	 */
	public void setParticleStartSpeedZMin(float particleStartSpeedZMin) {
		particleSystem.setParticleStartSpeedZMin(particleStartSpeedZMin);
	}
	
	public void setParticleStartSpeedZMax(float particleStartSpeedZMax) {
		particleSystem.setParticleStartSpeedZMax(particleStartSpeedZMax);
	}
	
	public void setParticleStartSpeedYMax(float particleStartSpeedYMax) {
		particleSystem.setParticleStartSpeedYMax(particleStartSpeedYMax);
	}
	
	public void setParticleStartSpeedYMin(float particleStartSpeedYMin) {
		particleSystem.setParticleStartSpeedYMin(particleStartSpeedYMin);
	}
	
	public void setParticleStartSpeedXMin(float particleStartSpeedXMin) {
		particleSystem.setParticleStartSpeedXMin(particleStartSpeedXMin);
	}
	
	public void setParticleStartSpeedXMax(float particleStartSpeedXMax) {
		particleSystem.setParticleStartSpeedXMax(particleStartSpeedXMax);
	}
	
	public void setParticleStartPositionYMax(float startPosYMax) {
		particleSystem.setParticleStartPositionYMax(startPosYMax);
	}
	
	public void setParticleStartPositionYMin(float startPosYMin) {
		particleSystem.setParticleStartPositionYMin(startPosYMin);
	}
	
	public void setParticleStartPositionXMax(float startPosXMax) {
		particleSystem.setParticleStartPositionXMax(startPosXMax);
	}
	
	public void setParticleStartPositionXMin(float startPosXMin) {
		particleSystem.setParticleStartPositionXMin(startPosXMin);
	}
	
	public void setParticleStartPositionZMin(float startPosZMin) {
		particleSystem.setParticleStartPositionZMin(startPosZMin);
	}
	
	public void setParticleStartPositionZMax(float startPosZMax) {
		particleSystem.setParticleStartPositionZMax(startPosZMax);
	}
	
	/**
	 * Takes an int. invokeCommand truncates its float argument to reach this setter, so 1500.9
	 * becomes 1500.
	 */
	public void setParticleLifespan(int lifespan) {
		particleSystem.setParticleLifespan(lifespan);
	}
	
	public void setParticleLifeVariance(float variance) {
		particleSystem.setParticleLifeVariance(variance);
	}
	
	/**
	 * Takes an int, reached from the map through parseInt and from commands through a float-to-int
	 * cast.
	 */
	public void setMaxParticles(int maxParticles) {
		particleSystem.setMaxParticles(maxParticles);
	}
	
	/**
	 * Shares the int path described for setMaxParticles: parseInt from the map, a float-to-int
	 * cast from commands.
	 */
	public void setEmitterParticleCount(int val) {
		particleSystem.setEmitterParticleCount(val);
	}
	
	public void setGeneratorInterval(int interval) {
		particleSystem.setGeneratorInterval(interval);
	}
	
	public void setGeneratorPercentagePerFrame(float percentage) {
		particleSystem.setGeneratorPercentagePerFrame(percentage);
	}
	
	public void setParticleFadingInAnimationTime(int time) {
		particleSystem.setParticleFadingInAnimationTime(time);
	}
	
	public void setParticleFadingOutAnimationTime(int time) {
		particleSystem.setParticleFadingOutAnimationTime(time);
	}
	
	public void setParticleWidth(float width) {
		particleSystem.setParticleWidth(width);
	}
	
	public void setParticleHeight(float height) {
		particleSystem.setParticleHeight(height);
	}
	
	public void setParticleWidthVariance(float widthVariance) {
		particleSystem.setParticleWidthVariance(widthVariance);
	}
	
	public void setParticleHeightVariance(float heightVariance) {
		particleSystem.setParticleHeightVariance(heightVariance);
	}
	
	public void setParticleStartRotationMin(float angle) {
		particleSystem.setParticleStartRotationMin(angle);
	}
	
	public void setParticleStartRotationMax(float angle) {
		particleSystem.setParticleStartRotationMax(angle);
	}

	public void setIsParticleSquareSize(boolean isParticleSquareSize) {
		particleSystem.setIsParticleSquareSize(isParticleSquareSize);
	}

	public void setIsParticleCrossFlip(boolean isParticleCrossFlip) {
		particleSystem.setIsParticleCrossFlip(isParticleCrossFlip);
	}

	public void setParticleStartSizeScale(float particleStartSizeScale) {
		particleSystem.setParticleStartSizeScale(particleStartSizeScale);
	}

	public void setParticleStartSizeScaleVariance(float particleStartSizeScaleVariance) {
		particleSystem.setParticleStartSizeScaleVariance(particleStartSizeScaleVariance);
	}

	public void setParticleEndSizeScale(float particleEndSizeScale) {
		particleSystem.setParticleEndSizeScale(particleEndSizeScale);
	}

	public void setParticleEndSizeScaleVariance(float particleEndSizeScaleVariance) {
		particleSystem.setParticleEndSizeScaleVariance(particleEndSizeScaleVariance);
	}

	public void setParticleGravityX(float gravityX) {
		particleSystem.setParticleGravityX(gravityX);
	}

	public void setParticleGravityY(float gravityY) {
		particleSystem.setParticleGravityY(gravityY);
	}

	public void setParticleGravityZ(float gravityZ) {
		particleSystem.setParticleGravityZ(gravityZ);
	}

	public void setParticleFloatingSpeedX(float particleFloatingSpeedX) {
		particleSystem.setParticleFloatingSpeedX(particleFloatingSpeedX);
	}

	public void setParticleFloatingSpeedY(float particleFloatingSpeedY) {
		particleSystem.setParticleFloatingSpeedY(particleFloatingSpeedY);
	}

	public void setParticleFloatingSpeedXVariance(float particleFloatingSpeedXVariance) {
		particleSystem.setParticleFloatingSpeedXVariance(particleFloatingSpeedXVariance);
	}

	public void setParticleFloatingSpeedYVariance(float particleFloatingSpeedYVariance) {
		particleSystem.setParticleFloatingSpeedYVariance(particleFloatingSpeedYVariance);
	}

	/**
	 * The GLColor is handed over as built by the caller. fromMap and invokeCommand each construct
	 * a new one for every call.
	 */
	public void setParticleEndColor(GLColor particleEndColor) {
		particleSystem.setParticleEndColor(particleEndColor);
	}

	public void setParticleStartColor(GLColor particleStartColor) {
		particleSystem.setParticleStartColor(particleStartColor);
	}

	public void setParticleStartAlphaMin(int startAlphaMin) {
		particleSystem.setParticleStartAlphaMin(startAlphaMin);
	}

	public void setParticleStartAlphaMax(int startAlphaMax) {
		particleSystem.setParticleStartAlphaMax(startAlphaMax);
	}

	/**
	 * Also reachable by the setParticleType command, which passes CommandValue.stringValue
	 * unchanged.
	 */
	public void setParticleType(String type) {
		particleSystem.setParticleType(type);
	}

	// Pins the start position to a single point, then starts emitting.
	public void startEmitter(float startXCoord, float startYCoord) {
		// Setting Min and Max to the same value collapses each range to one point. For example,
		// startEmitter(100, 200) leaves X fixed at 100 and Y at 200, while the Z range is left as
		// it was.
		particleSystem.setParticleStartPositionXMin(startXCoord);
		particleSystem.setParticleStartPositionXMax(startXCoord);
		particleSystem.setParticleStartPositionYMin(startYCoord);
		particleSystem.setParticleStartPositionYMax(startYCoord);

		// Starting comes after the position update, so the start call sees the new single-point X
		// and Y ranges.
		particleSystem.startEmitter();
	}

	public void startBoosting() {
		// Forwards with no extra state change; any boosting behaviour lives entirely in
		// ParticleSystem.
		particleSystem.startBoosting();
	}

	public void applySettings() {
		// Public so that callers using the setters directly can apply their changes, as fromMap
		// does at its end.
		particleSystem.applySettings();
	}

	public void setIsParticleDisappearedIfOutofScreen(boolean isParticleDisappeared) {
		particleSystem.setIsParticleDisappearedIfOutofScreen(isParticleDisappeared);
	}

	public void setIsTextureDoubleSide(boolean isTextureDoubleSide) {
		particleSystem.setIsTextureDoubleSide(isTextureDoubleSide);
	}

	public void killAllParticleItems(boolean load) {
		// The boolean is passed through unchanged to ParticleSystem.killAllParticleItems.
		particleSystem.killAllParticleItems(load);
	}

	/**
	 * The angular-speed setters, including the variances below, are reachable from scripts only
	 * through invokeCommand.
	 */
	public void setParticleAbsAngularSpeedX(float particleAbsAngularSpeedX) {
		particleSystem.setParticleAbsAngularSpeedX(particleAbsAngularSpeedX);
	}

	public void setParticleAbsAngularSpeedY(float particleAbsAngularSpeedY) {
		particleSystem.setParticleAbsAngularSpeedY(particleAbsAngularSpeedY);
	}

	public void setParticleAbsAngularSpeedZ(float particleAbsAngularSpeedZ) {
		particleSystem.setParticleAbsAngularSpeedZ(particleAbsAngularSpeedZ);
	}

	public void setParticleAbsAngularSpeedXVariance(float particleAbsAngularSpeedXVariance) {
		particleSystem.setParticleAbsAngularSpeedXVariance(particleAbsAngularSpeedXVariance);
	}

	public void setParticleAbsAngularSpeedYVariance(float particleAbsAngularSpeedYVariance) {
		particleSystem.setParticleAbsAngularSpeedYVariance(particleAbsAngularSpeedYVariance);
	}

	public void setParticleAbsAngularSpeedZVariance(float particleAbsAngularSpeedZVariance) {
		particleSystem.setParticleAbsAngularSpeedZVariance(particleAbsAngularSpeedZVariance);
	}

	@Override
	public CommandValue invokeCommand(String cmd, CommandValue... args) {
		if (KEY_SET_PARTICLE_END_COLOR.equals(cmd)) {
			// stringValue must be a colour string that Color.parseColor accepts; anything else
			// throws IllegalArgumentException.
			this.setParticleEndColor(new GLColor(Color.parseColor(args[0].stringValue)));
		} else if (KEY_SET_MAX_PARTICLES.equals(cmd)) {
			// floatValue is cast to int, which truncates toward zero. For example, 99.7 becomes 99
			// and -1.5 becomes -1.
			this.setMaxParticles((int)args[0].floatValue);
		} else if (KEY_SET_GENERATOR_INTERVAL.equals(cmd)) {
			this.setGeneratorInterval((int)args[0].floatValue);
		} else if (KEY_SET_GENERATOR_PERCENTAGE_PER_FRAME.equals(cmd)) {
			this.setGeneratorPercentagePerFrame(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_LIFESPAN.equals(cmd)) {
			this.setParticleLifespan((int)args[0].floatValue);
		} else if (KEY_SET_PARTICLE_LIFE_VARIANCE.equals(cmd)) {
			this.setParticleLifeVariance(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_POSITION_X_MIN.equals(cmd)) {
			this.setParticleStartPositionXMin(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_POSITION_X_MAX.equals(cmd)) {
			this.setParticleStartPositionXMax(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_POSITION_Y_MIN.equals(cmd)) {
			this.setParticleStartPositionYMin(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_POSITION_Y_MAX.equals(cmd)) {
			this.setParticleStartPositionYMax(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_POSITION_Z_MIN.equals(cmd)) {
			this.setParticleStartPositionZMin(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_POSITION_Z_MAX.equals(cmd)) {
			this.setParticleStartPositionZMax(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_SPEED_X_MIN.equals(cmd)) {
			this.setParticleStartSpeedXMin(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_SPEED_X_MAX.equals(cmd)) {
			this.setParticleStartSpeedXMax(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_SPEED_Y_MIN.equals(cmd)) {
			this.setParticleStartSpeedYMin(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_SPEED_Y_MAX.equals(cmd)) {
			this.setParticleStartSpeedYMax(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_SPEED_Z_MIN.equals(cmd)) {
			this.setParticleStartSpeedZMin(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_SPEED_Z_MAX.equals(cmd)) {
			this.setParticleStartSpeedZMax(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_ROTATION_MIN.equals(cmd)) {
			this.setParticleStartRotationMin(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_ROTATION_MAX.equals(cmd)) {
			this.setParticleStartRotationMax(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_FADING_IN_ANIMATION_TIME.equals(cmd)) {
			this.setParticleFadingInAnimationTime((int)args[0].floatValue);
		} else if (KEY_SET_PARTICLE_FADING_OUT_ANIMATION_TIME.equals(cmd)) {
			this.setParticleFadingOutAnimationTime((int)args[0].floatValue);
		} else if (KEY_SET_PARTICLE_WIDTH.equals(cmd)) {
			this.setParticleWidth(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_WIDTH_VARIANCE.equals(cmd)) {
			this.setParticleWidthVariance(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_HEIGHT.equals(cmd)) {
			this.setParticleHeight(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_HEIGHT_VARIANCE.equals(cmd)) {
			this.setParticleHeightVariance(args[0].floatValue);
		} else if (KEY_SET_IS_PARTICLE_SQUARE_SIZE.equals(cmd)) {
			// Boolean commands read booleanValue directly, unlike fromMap, which parses text with
			// Boolean.parseBoolean.
			this.setIsParticleSquareSize(args[0].booleanValue);
		} else if (KEY_SET_IS_PARTICLE_CROSS_FLIP.equals(cmd)) {
			this.setIsParticleCrossFlip(args[0].booleanValue);
		} else if (KEY_SET_PARTICLE_START_SIZE_SCALE.equals(cmd)) {
			this.setParticleStartSizeScale(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_SIZE_SCALE_VARIANCE.equals(cmd)) {
			this.setParticleStartSizeScaleVariance(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_END_SIZE_SCALE.equals(cmd)) {
			this.setParticleEndSizeScale(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_END_SIZE_SCALE_VARIANCE.equals(cmd)) {
			this.setParticleEndSizeScaleVariance(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_GRAVITY_X.equals(cmd)) {
			this.setParticleGravityX(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_GRAVITY_Y.equals(cmd)) {
			this.setParticleGravityY(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_GRAVITY_Z.equals(cmd)) {
			this.setParticleGravityZ(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_FLOATING_SPEED_X.equals(cmd)) {
			this.setParticleFloatingSpeedX(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_FLOATING_SPEED_X_VARIANCE.equals(cmd)) {
			this.setParticleFloatingSpeedXVariance(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_FLOATING_SPEED_Y.equals(cmd)) {
			this.setParticleFloatingSpeedY(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE.equals(cmd)) {
			this.setParticleFloatingSpeedYVariance(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_COLOR.equals(cmd)) {
			this.setParticleStartColor(new GLColor(Color.parseColor(args[0].stringValue)));
		} else if (KEY_SET_PARTICLE_TYPE.equals(cmd)) {
			this.setParticleType(args[0].stringValue);
		} else if (KEY_START_EMITTER.equals(cmd)) {
			// Reads two float arguments, X then Y, which become the single start point described
			// in startEmitter.
			this.startEmitter(args[0].floatValue, args[1].floatValue);
		} else if (KEY_START_BOOSTING.equals(cmd)) {
			this.startBoosting();
		} else if (KEY_SET_EMITTER_PARTICLE_COUNT.equals(cmd)) {
			this.setEmitterParticleCount((int)args[0].floatValue);
		} else if (KEY_KILL_ALL_PARTICLE_ITEMS.equals(cmd)) {
			this.killAllParticleItems(args[0].booleanValue);
		} else if (KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X.equals(cmd)) {
			this.setParticleAbsAngularSpeedX(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y.equals(cmd)) {
			this.setParticleAbsAngularSpeedY(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z.equals(cmd)) {
			this.setParticleAbsAngularSpeedZ(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE.equals(cmd)) {
			this.setParticleAbsAngularSpeedXVariance(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE.equals(cmd)) {
			this.setParticleAbsAngularSpeedYVariance(args[0].floatValue);
		} else if (KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE.equals(cmd)) {
			this.setParticleAbsAngularSpeedZVariance(args[0].floatValue);
		} else if (KEY_SET_IS_PARTICLE_DISAPPEARED_IF_OUTOF_SCREEN.equals(cmd)) {
			this.setIsParticleDisappearedIfOutofScreen(args[0].booleanValue);
		} else if (KEY_SET_IS_TEXTURE_DOUBLE_SIDE.equals(cmd)) {
			this.setIsTextureDoubleSide(args[0].booleanValue);
		} else if (KEY_SET_PARTICLE_START_ALPHA_MIN.equals(cmd)) {
			// Alpha bounds come in as floats and are truncated to int, so 127.9 becomes 127.
			this.setParticleStartAlphaMin((int)args[0].floatValue);
		} else if (KEY_SET_PARTICLE_START_ALPHA_MAX.equals(cmd)) {
			this.setParticleStartAlphaMax((int)args[0].floatValue);
		}
		
		// Runs after every branch, including a matched one, so the base class also sees each
		// command. Its return value is what the caller gets, and names unknown here are left to
		// it.
		return super.invokeCommand(cmd, args);
	}
	
}
