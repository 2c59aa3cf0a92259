package app.models;

/** A model that carries no data: it only stands for "nothing to show". */
public final class EmptyModel {
}
