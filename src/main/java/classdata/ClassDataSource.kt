package classdata

/** The class data finder of a module, under the name its deserialization components use. */
typealias ClassDataSource = deserialization.ClassDataFinder
