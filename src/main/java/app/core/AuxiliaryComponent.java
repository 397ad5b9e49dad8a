package app.core;

/** A local part a session context is built with (e.g. the books database adapter). */
public interface AuxiliaryComponent {
}
